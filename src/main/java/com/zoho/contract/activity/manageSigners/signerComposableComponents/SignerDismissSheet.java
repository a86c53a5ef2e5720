/*
 * Casts arg1 to d0.m_2 and obtains a DismissSignerAction over the stored navigator, so the control
 * pops the back stack when used. It passes that action with SignerDeleteLambdaHolder.iconLambda,
 * 196608 and 30 to Z.p3_2.a.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerDismissSheet implements Function2 {
    public final androidx.navigation.NavController navigator;

    public SignerDismissSheet(androidx.navigation.NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.m_2 composer = (d0.m_2) arg1;
        // For example, arg2 = 6 gives 6 & 3 = 2, so composer.t() decides whether only composer.y()
        // runs. For arg2 = 7, the result is 3 and the else branch always runs.
        if ((((Number) arg2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(783915550);

            // Memoize the dismiss callback
            androidx.navigation.NavController navigator = this.navigator;
            boolean changed = composer.l(navigator);
            Object rememberedValue = composer.f();
            // A new DismissSignerAction is created and saved with composer.D only when
            // composer.l(navigator) is true or composer.f() returned d0.m_2.a_2.a.
            if (changed || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new DismissSignerAction(navigator);
                composer.D(rememberedValue);
            }
            Function0<Unit> onDismiss = (Function0) rememberedValue;

            // composer.C() pairs with the composer.K(783915550) call on this branch. The y()
            // branch calls neither.
            composer.C();

            // Render the dismiss button
            Z.p3_2.a(
                    onDismiss,
                    null,
                    false,
                    null,
                    null,
                    SignerDeleteLambdaHolder.iconLambda,
                    composer,
                    196608,
                    30
            );
        }
        return Unit.INSTANCE;
    }
}
