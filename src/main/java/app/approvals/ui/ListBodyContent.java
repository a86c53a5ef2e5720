/*
 * Holds the view model, an all-users flag and a user list, so
 * ApprovalItemComposables.CycleDropdownSection can be rerun with a fresh Composer; invoke ignores
 * its second argument.
 */
package app.approvals.ui;

import java.util.List;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListBodyContent implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final boolean $isAll;
    public final List $userList;
    public final int $$changed;

    public ListBodyContent(ContractApprovalViewModel viewModel, boolean isAll, List userList, int changed) {
        $viewModel = viewModel;
        $isAll = isAll;
        $userList = userList;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The captured flags always get bit 0 set and then go through d0.T0_2.a before they reach
        // the composable.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.CycleDropdownSection($viewModel, $isAll, $userList, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
