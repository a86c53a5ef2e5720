/*
 * Stores the view model and a back callback so ApprovalItemComposables.showValueSheet can be rerun
 * with a new Composer; invoke ignores its second argument and returns Unit.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onBack;
    public final int $$changed;

    public ToolbarContent(ContractApprovalViewModel viewModel, Function0 onBack, int changed) {
        $viewModel = viewModel;
        $onBack = onBack;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The flags are ORed with 1 and passed through d0.T0_2.a before the call.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.showValueSheet($viewModel, $onBack, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
