package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.UiUtils;

/**
 * Lambda that draws the personal_details string in greyDark, size 18, on at most one line. It
 * returns Unit.
 */
public final class SignerTitleContent implements Function2 {

    public static final SignerTitleContent INSTANCE = new SignerTitleContent();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // When the low two bits of changed equal 2 and composer.t() is true, only composer.y()
        // runs and no text is emitted.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            String string = U0.g_2.a(R.string.personal_details, composer);
            d1.w_2 fontFamily = UiUtils.appFontFamily;
            d1.F_2 fontWeightHolder = d1.F_2.r;
            long fontSize = m1.u_2.b(18);
            i7_2.b(string, null, U0.b_2.a(R.color.greyDark, composer), fontSize, null, fontWeightHolder, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 199680, 3120, 120722);

        }
        return Unit.INSTANCE;
    }
}
