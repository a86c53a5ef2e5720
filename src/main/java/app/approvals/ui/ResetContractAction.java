/*
 * Callback that turns off rejection, runs the caller's approve-or-reject handler and then
 * re-enables the user list on the view model.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetContractAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final Function0 $onApproveOrReject;

    public ResetContractAction(final ContractApprovalViewModel viewModel, final Function0 onApproveOrReject) {
        this.$viewModel = viewModel;
        this.$onApproveOrReject = onApproveOrReject;
    }

    @Override
    public final Object invoke() {
        ContractApprovalViewModel viewModel = this.$viewModel;
        // Reject is disabled before the caller's handler runs, and the user list is re-enabled
        // only after that handler returns normally.
        viewModel.isRejectEnabled.setValue(Boolean.valueOf(false));
        this.$onApproveOrReject.invoke();
        viewModel.setUserListEnabled(true);
        return Unit.INSTANCE;
    }
}
