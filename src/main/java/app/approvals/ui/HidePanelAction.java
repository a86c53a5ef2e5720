/*
 * Turns off the view model's withdraw flag, turns the user list back on, then calls the dismiss
 * callback, in that order, and returns Unit.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onDismiss;

    public HidePanelAction(ContractApprovalViewModel viewModel, Function0 onDismiss) {
        $viewModel = viewModel;
        $onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        $viewModel.isWithdrawEnabled.setValue(Boolean.FALSE);
        $viewModel.setUserListEnabled(true);
        // Runs last, after both state writes are done.
        $onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
