/*
 * Stores the sheet state and the view model so ApprovalItemComposables.ContractDetailScreen can be
 * called again with a new Composer; only the first invoke argument is read.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelContent implements Function2 {
    public final B2.a0_2 $state;
    public final ContractApprovalViewModel $viewModel;
    public final int $$changed;

    public ViewModelContent(B2.a0_2 state, ContractApprovalViewModel viewModel, int changed) {
        $state = state;
        $viewModel = viewModel;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set in the stored flags before they go through d0.T0_2.a.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ContractDetailScreen($state, $viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
