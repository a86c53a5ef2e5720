/*
 * Composes a Z.p3_2.a element with SignerTextSingletons.iconTextContent and a handler that pops
 * the captured NavController's back stack, keeping that handler in the composer across
 * recompositions.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerTopBar implements Function2 {
    public final androidx.navigation.NavController viewModel;

    public SignerTopBar(androidx.navigation.NavController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.t()) {
            $composer.y();
        } else {
            $composer.K(-1538144953);
            androidx.navigation.NavController controller = this.viewModel;
            boolean changed = $composer.l(controller);
            Object remembered = $composer.f();
            // Reuse the remembered click handler unless the controller changed
            if (changed || remembered == d0.m_2.a_2.a) {
                remembered = new ViewModelPAction(controller);
                $composer.D(remembered);
            }
            Function0 function0 = (Function0) remembered;
            $composer.C();
            Z.p3_2.a(function0, null, false, null, null, SignerTextSingletons.iconTextContent, $composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
