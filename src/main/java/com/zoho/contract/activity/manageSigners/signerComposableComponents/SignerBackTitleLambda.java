/*
 * Singleton composable lambda, wrapped by SignerBackLambdaHolder.titleLambda, that makes one
 * i7_2.b call with a string from U0.g_2.a and a value from U0.b_2.a. It also passes size 18
 * through m1.u_2.b, d1.F_2.r and UiUtils.appFontFamily.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerBackTitleLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerBackTitleLambda INSTANCE = new SignerBackTitleLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // Same arguments as SignerEmptyTitleLambda, including the string id, so both titles
            // render identically.
            i7_2.b(U0.g_2.a(2131953153, composer), null, U0.b_2.a(2131099792, composer), m1.u_2.b(18), null, d1.F_2.r, UiUtils.appFontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120722);
        }
    }
}
