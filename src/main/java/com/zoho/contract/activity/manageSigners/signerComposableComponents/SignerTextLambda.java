/*
 * A singleton Function2 that reads changed only for its skip test. Otherwise it resolves its
 * string and color through composer on each pass and hands them, with d1.F_2.r and m1.u_2.b(18),
 * to i7_2.b.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;

import com.zoho.contract.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui3.UiUtils;

/**
 * Draws the sign_document string in greyDark, size 18, using UiUtils.appFontFamily, on at most one
 * line.
 */
public final class SignerTextLambda implements Function2 {

    public static final SignerTextLambda INSTANCE = new SignerTextLambda();

    public SignerTextLambda() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        // For changed 2, 2 & 3 = 2 and composer.t() decides whether composer.y() is called, while
        // for changed 0 the else branch runs.
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            String string = U0.g_2.a(R.string.sign_document, composer);
            long color = U0.b_2.a(R.color.greyDark, composer);
            d1.F_2 fontWeight = d1.F_2.r;
            long fontSize = m1.u_2.b(18);
            d1.w_2 textStyle = UiUtils.appFontFamily;
            i7_2.b(string, null, color, fontSize, null, fontWeight, textStyle, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 199680, 3120, 120722);

        }
        return Unit.INSTANCE;
    }
}
