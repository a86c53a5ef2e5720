/*
 * Singleton composable lambda, wrapped by SignerLambdaHolder.descriptionLambda, that passes i7_2.b
 * a string from U0.g_2.a, size 16 through m1.u_2.b, d1.F_2.q and UiUtils.appFontFamily.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerDescriptionTextLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerDescriptionTextLambda INSTANCE = new SignerDescriptionTextLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // Same arguments as SignerCaptionTextLambda apart from the string id, and the third
            // argument is left at 0L.
            i7_2.b(U0.g_2.a(2131952419, composer), null, 0L, m1.u_2.b(16), null, d1.F_2.q, UiUtils.appFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130966);
        }
    }
}
