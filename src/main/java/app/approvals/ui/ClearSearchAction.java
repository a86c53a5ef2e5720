/*
 * Callback that runs the caller's handler, then empties the view model's search text and clears
 * its selected user.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final Function0 $onUserSelected;
    public final ContractApprovalViewModel $viewModel;

    public ClearSearchAction(final ContractApprovalViewModel viewModel, final Function0 onUserSelected) {
        this.$onUserSelected = onUserSelected;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The caller's handler runs before the reset, so it still sees the old search text and
        // selected user.
        this.$onUserSelected.invoke();
        this.$viewModel.setSearchText("");
        this.$viewModel.selectedUser.setValue(null);
        return Unit.INSTANCE;
    }
}
