package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda that draws the ic_modal_close drawable tinted greyDark, with the close string as its
 * second argument.
 */
public final class SignerIconContent implements Function2 {

    public static final SignerIconContent INSTANCE = new SignerIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // This uses the same changed and composer.t() check as the text lambdas: only composer.y()
        // runs on that path.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {

            Z.q3_2.a(U0.d_2.a(R.drawable.ic_modal_close, composer, 0), U0.g_2.a(R.string.close, composer), null, U0.b_2.a(R.color.greyDark, composer), composer, 0, 4);

        }
        return Unit.INSTANCE;
    }
}
