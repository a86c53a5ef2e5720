/*
 * Singleton composable lambda, wrapped by SignerLambdaHolder.captionLambda, that passes i7_2.b a
 * string from U0.g_2.a, size 16 through m1.u_2.b, d1.F_2.q and UiUtils.appFontFamily, with the
 * third argument left at 0L.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerCaptionTextLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerCaptionTextLambda INSTANCE = new SignerCaptionTextLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // Differs from SignerDescriptionTextLambda, SignerPlaceholderTextLambda and
            // SignerErrorTextLambda only in the string id.
            i7_2.b(U0.g_2.a(2131952517, composer), null, 0L, m1.u_2.b(16), null, d1.F_2.q, UiUtils.appFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130966);
        }
    }
}
