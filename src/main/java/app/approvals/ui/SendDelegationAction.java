/*
 * Send callback that checks that a user is selected and a name entered. It raises the first
 * missing field's flag, or passes the user id and name text to the send function and clears the
 * view model's search text.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import com.zoho.contract.contractactivity.model.delegationuserlist.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import util.StringUtils;

public final class SendDelegationAction implements Function0 {
    public final Function2 $sendAction;
    public final ContractApprovalViewModel $viewModel;
    public final MutableState $selectedUser$delegate;
    public final MutableState $isUserEmpty$delegate;
    public final MutableState $name$delegate;
    public final MutableState $isNameEmpty$delegate;

    public SendDelegationAction(final Function2 sendAction, final ContractApprovalViewModel viewModel, final MutableState selectedUser, final MutableState isUserEmpty, final MutableState name, final MutableState isNameEmpty) {
        this.$sendAction = sendAction;
        this.$viewModel = viewModel;
        this.$selectedUser$delegate = selectedUser;
        this.$isUserEmpty$delegate = isUserEmpty;
        this.$name$delegate = name;
        this.$isNameEmpty$delegate = isNameEmpty;
    }

    @Override
    public final Object invoke() {
        // A null user and a user whose id is empty both count as missing. A user with id "" sets
        // the user-empty flag, and the name is then not checked.
        User userValue = (User) this.$selectedUser$delegate.getValue();
        String userId = null;
        // Flag the missing field, otherwise send the delegation and reset the search
        if (StringUtils.isEmpty(userValue != null ? userValue.getId() : null)) {
            this.$isUserEmpty$delegate.setValue(Boolean.valueOf(true));
        } else if (((String) this.$name$delegate.getValue()).length() == 0) {
            this.$isNameEmpty$delegate.setValue(Boolean.valueOf(true));
        } else {
            // The selected user is read again and null-checked, so userId stays null only if that
            // state is null at this point.
            User selected = (User) this.$selectedUser$delegate.getValue();
            if (selected != null) {
                userId = selected.getId();
            }
            String commentValue = (String) this.$name$delegate.getValue();
            // The search text is cleared only after the send function returns. The empty flags are
            // only ever set to true here, never reset.
            this.$sendAction.invoke(userId, commentValue);
            this.$viewModel.setSearchText("");
        }
        return Unit.INSTANCE;
    }
}
