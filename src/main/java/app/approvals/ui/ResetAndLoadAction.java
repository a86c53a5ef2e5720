/*
 * Turns off the resubmit flag, runs the click callback, then clears the search text and the
 * selected user on the view model.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndLoadAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onClick;

    public ResetAndLoadAction(ContractApprovalViewModel viewModel, Function0 onClick) {
        $viewModel = viewModel;
        $onClick = onClick;
    }

    @Override
    public final Object invoke() {
        $viewModel.isResubmitEnabled.m(null, Boolean.FALSE);
        // The callback runs while the search text and selected user still hold their old values.
        $onClick.invoke();
        $viewModel.setSearchText("");
        $viewModel.selectedUser.setValue(null);
        return Unit.INSTANCE;
    }
}
