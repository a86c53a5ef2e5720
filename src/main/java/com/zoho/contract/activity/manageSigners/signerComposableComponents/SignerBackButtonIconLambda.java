/*
 * Singleton composable lambda, wrapped by SignerBackLambdaHolder.iconLambda, that passes
 * U0.d_2.a's result and the literal "Back" to Z.q3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerBackButtonIconLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerBackButtonIconLambda INSTANCE = new SignerBackButtonIconLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // When the low two bits of i equal 2 and composer.t() is true, only composer.y() runs and
        // nothing is drawn.
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            Z.q3_2.a(U0.d_2.a(2131231004, composer, 0), "Back", null, 0L, composer, 48, 12);
        }
    }
}
