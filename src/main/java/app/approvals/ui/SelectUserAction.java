/*
 * Click callback for one user row. It closes the dropdown, stores the captured user as the view
 * model's selected user and then notifies the caller.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import com.zoho.contract.contractactivity.model.delegationuserlist.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SelectUserAction implements Function0 {
    public final MutableState $isDropdownExpanded$delegate;
    public final ContractApprovalViewModel $viewModel;
    public final User $user;
    public final Function0 $onUserSelected;

    public SelectUserAction(final MutableState isDropdownExpanded, final ContractApprovalViewModel viewModel, final User user, final Function0 onUserSelected) {
        this.$isDropdownExpanded$delegate = isDropdownExpanded;
        this.$viewModel = viewModel;
        this.$user = user;
        this.$onUserSelected = onUserSelected;
    }

    @Override
    public final Object invoke() {
        // The dropdown flag is cleared and the selection stored before the caller's handler runs,
        // so that handler already sees the new selected user and a closed dropdown.
        this.$isDropdownExpanded$delegate.setValue(Boolean.valueOf(false));
        this.$viewModel.selectedUser.setValue(this.$user);
        this.$onUserSelected.invoke();
        return Unit.INSTANCE;
    }
}
