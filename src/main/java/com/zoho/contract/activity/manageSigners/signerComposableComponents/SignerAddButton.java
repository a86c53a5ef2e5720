package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import app.contract.viewmodel.SignersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Button whose handler resets the representative list to one blank entry and then calls p; the
 * handler is rebuilt when either view model changes
 */
public final class SignerAddButton implements Function2 {
    public final SignersViewModel listViewModel;
    public final androidx.navigation.NavController viewModel;

    public SignerAddButton(androidx.navigation.NavController viewModel, SignersViewModel listViewModel) {
        this.listViewModel = listViewModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0.m_2 $composer = (d0.m_2) composerArg;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.t()) {
            $composer.y();
        } else {
            $composer.K(-62871616);
            SignersViewModel signers = this.listViewModel;
            boolean changed = $composer.l(signers);
            androidx.navigation.NavController controller = this.viewModel;
            // The non-short-circuit | makes l run on the controller even when signers has already
            // changed; using || would skip that call
            boolean anyChanged = changed | $composer.l(controller);
            Object remembered = $composer.f();
            // Reuse the remembered click handler unless one of its inputs changed
            if (anyChanged || remembered == d0.m_2.a_2.a) {
                remembered = new ResetSignersAction(controller, signers);
                $composer.D(remembered);
            }
            Function0 function0 = (Function0) remembered;
            $composer.C();
            Z.p3_2.a(function0, null, false, null, null, SignerComposableSingletons.iconContent, $composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
