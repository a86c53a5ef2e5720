/*
 * Singleton composable lambda, wrapped by SignerEmptyLambdaHolder.iconLambda and so used by
 * SignerBackButtonComposable, that passes W.a_2.a() and the literal "Back" to Z.q3_2.b.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignerEmptyBackIconLambda implements Function2<d0.m_2, Number, Unit> {
    public static final SignerEmptyBackIconLambda INSTANCE = new SignerEmptyBackIconLambda();

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // Skips drawing when the low two bits of i equal 2 and composer.t() is true.
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            Z.q3_2.b(W.a_2.a(), "Back", null, 0L, composer, 48, 12);
        }
    }
}
