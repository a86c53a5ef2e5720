/*
 * Sets the resubmit flag to false, runs the click callback, then clears the search text and
 * selected user on the view model.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSearchAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onClick;

    public ResetSearchAction(ContractApprovalViewModel viewModel, Function0 onClick) {
        $viewModel = viewModel;
        $onClick = onClick;
    }

    @Override
    public final Object invoke() {
        $viewModel.isResubmitEnabled.setValue(Boolean.FALSE);
        // The callback runs before the search and selection are cleared, so they still hold their
        // old values while it runs.
        $onClick.invoke();
        $viewModel.setSearchText("");
        $viewModel.selectedUser.setValue(null);
        return Unit.INSTANCE;
    }
}
