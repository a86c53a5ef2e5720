/*
 * Singleton composable lambda, wrapped by SignerLambdaHolder.iconLambda, that hands Z.q3_2.a one
 * value each from U0.d_2.a, U0.g_2.a and U0.b_2.a, each looked up by a fixed id.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerBackIconLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerBackIconLambda INSTANCE = new SignerBackIconLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // The arguments match SignerDeleteIconLambda exactly, so the two lambdas draw the same
            // thing.
            Z.q3_2.a(U0.d_2.a(2131231004, composer, 0), U0.g_2.a(2131951909, composer), null, U0.b_2.a(2131099792, composer), composer, 0, 4);
        }
    }
}
