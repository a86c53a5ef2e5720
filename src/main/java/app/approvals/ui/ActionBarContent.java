/*
 * Stores the arguments of one ApprovalItemComposables.showNavSheet call, so the call can be run
 * again with a new Composer; invoke reads only its first argument and returns Unit.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarContent implements Function2 {
    public final B2.a0_2 $state;
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onBack;
    public final int $$changed;

    public ActionBarContent(B2.a0_2 state, ContractApprovalViewModel viewModel, Function0 onBack, int changed) {
        $state = state;
        $viewModel = viewModel;
        $onBack = onBack;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is ORed into the stored flags before they go through d0.T0_2.a, whatever value was
        // stored.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.showNavSheet($state, $viewModel, $onBack, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
