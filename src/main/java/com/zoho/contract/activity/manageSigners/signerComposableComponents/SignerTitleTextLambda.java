/*
 * Singleton composable lambda, wrapped by SignerLambdaHolder.titleLambda, that makes one i7_2.b
 * call at size 18 with d1.F_2.r, UiUtils.appFontFamily and a value from U0.b_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerTitleTextLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerTitleTextLambda INSTANCE = new SignerTitleTextLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // skip when nothing changed and the composer may skip
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
            return;
        }
        // Unlike the other size-18 title lambdas, it passes a second argument from
        // androidx.compose.foundation.layout.f_2.j with 16 in its third float slot, and its flags
        // 199728 and 120720 differ from theirs.
        i7_2.b(U0.g_2.a(2131951675, composer), androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.g_2.a_2.a, 0.0f, 0.0f, 16, 0.0f, 11), U0.b_2.a(2131099792, composer), m1.u_2.b(18), null, d1.F_2.r, UiUtils.appFontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199728, 3120, 120720);
    }
}
