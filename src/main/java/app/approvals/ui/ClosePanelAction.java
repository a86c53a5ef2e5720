/*
 * Turns off the view model's approve flag, turns the user list back on, then runs the caller's
 * onClick callback.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosePanelAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onClick;

    public ClosePanelAction(ContractApprovalViewModel viewModel, Function0 onClick) {
        $viewModel = viewModel;
        $onClick = onClick;
    }

    @Override
    public final Object invoke() {
        $viewModel.isApproveEnabled.setValue(Boolean.FALSE);
        $viewModel.setUserListEnabled(true);
        // The callback runs after both view-model writes, so it starts with both flags already
        // updated.
        $onClick.invoke();
        return Unit.INSTANCE;
    }
}
