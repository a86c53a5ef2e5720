/*
 * Restart callback that redraws one delegation user row with the captured user, view model and
 * selection callback.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import com.zoho.contract.contractactivity.model.delegationuserlist.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class UserRowLambda implements Function2 {
    public final User $user;
    public final ContractApprovalViewModel $viewModel;
    /**
     * $onUserSelected is only forwarded to DelegationUserItem and is never called here.
     */
    public final Function0 $onUserSelected;
    public final int $changed;

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // Arguments go in the order user, view model, callback, composer, flags. $changed has its
        // low bit set first, so 0 becomes 1, and the second invoke argument is ignored.
        ApprovalCycleComposables.DelegationUserItem(this.$user, this.$viewModel, this.$onUserSelected, composer, ChangedFlags.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }

    public UserRowLambda(User user, ContractApprovalViewModel viewModel, Function0 onUserSelected, int changed) {
        this.$user = user;
        this.$viewModel = viewModel;
        this.$onUserSelected = onUserSelected;
        this.$changed = changed;
    }
}
