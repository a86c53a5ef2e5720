/*
 * Reruns ApprovalItemComposables.ApprovalCycleSection with the view model, an all-users flag, a
 * user list and the selected user name captured earlier; invoke reads only its Composer argument.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListFilterContent implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final boolean $isAll;
    public final List $userList;
    public final String $selectedUser;
    public final int $$changed;

    public ListFilterContent(ContractApprovalViewModel viewModel, boolean isAll, List userList, String selectedUser, int changed) {
        $viewModel = viewModel;
        $isAll = isAll;
        $userList = userList;
        $selectedUser = selectedUser;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = d0.T0_2.a($$changed | 1);
        // Arguments go in the order they were captured; the flags are first ORed with 1 and passed
        // through d0.T0_2.a.
        ApprovalItemComposables.ApprovalCycleSection($viewModel, $isAll, $userList, $selectedUser, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
