/*
 * Singleton composable lambda, wrapped by SignerDeleteLambdaHolder.iconLambda, that calls Z.q3_2.a
 * with values from U0.d_2.a, U0.g_2.a and U0.b_2.a for fixed ids.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerDeleteIconLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerDeleteIconLambda INSTANCE = new SignerDeleteIconLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            // Uses the very same ids and flags as SignerBackIconLambda.
            Z.q3_2.a(U0.d_2.a(2131231004, composer, 0), U0.g_2.a(2131951909, composer), null, U0.b_2.a(2131099792, composer), composer, 0, 4);
        }
    }
}
