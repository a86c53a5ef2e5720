/*
 * Composable lambda that renders a back button for the stored NavController. The click handler is
 * a SignerCallbackAction with branch 0, which pops the back stack. The value read from
 * composer.f() is kept unless composer.l reports a change or that value equals the d0.m_2.a_2.a
 * marker. The handler and SignerEmptyLambdaHolder.iconLambda then go to Z.p3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerBackButtonComposable implements Function2<d0.m_2, Number, Unit> {
    public final androidx.navigation.NavController onBack;

    public SignerBackButtonComposable(androidx.navigation.NavController onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Unit invoke(d0.m_2 composer, Number num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(d0.m_2 composer, int i) {
        // When the low two bits of i equal 2 and composer.t() returns true, only composer.y() runs
        // and the button is not emitted on this pass.
        if ((i & 3) == 2 && composer.t()) {
            composer.y();
            return;
        }
        composer.K(1438511916);
        androidx.navigation.NavController navController = this.onBack;
        boolean changed = composer.l(navController);
        Object remembered = composer.f();
        // remember the back callback, recreating it when the controller changes
        if (changed || remembered == d0.m_2.a_2.a) {
            // Branch 0 is required because it is the branch that casts to androidx.navigation.NavController and calls p() on
            // navController.
            remembered = new SignerCallbackAction(navController, 0);
            composer.D(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composer.C();
        // The icon argument is SignerEmptyLambdaHolder.iconLambda, whose wrapped lambda is
        // SignerEmptyBackIconLambda.
        Z.p3_2.a(onClick, null, false, null, null, SignerEmptyLambdaHolder.iconLambda, composer, 196608, 30);
    }
}
