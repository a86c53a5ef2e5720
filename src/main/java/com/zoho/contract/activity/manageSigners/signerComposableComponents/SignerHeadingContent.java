package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the signer_add_joiner_your_name string with every style argument left at its default.
 */
public final class SignerHeadingContent implements Function2 {

    public static final SignerHeadingContent INSTANCE = new SignerHeadingContent();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // When the changed bits equal 2 and composer.t() is true, the text call is skipped.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            i7_2.b(U0.g_2.a(R.string.signer_add_joiner_your_name, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);

        }
        return Unit.INSTANCE;
    }
}
