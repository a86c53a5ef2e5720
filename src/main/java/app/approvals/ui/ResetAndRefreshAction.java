/*
 * Click action that always disables the view model's user list. When the held flag is true, it
 * also marks activities as loading and launches LoadApprovalStatusAction. With the flag false,
 * only the user list changes.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import app.contract.detail.LoadApprovalStatusAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRefreshAction implements Function0 {
    public final ContractApprovalViewModel viewModel;
    public final androidx.compose.runtime.MutableState flagState;

    public ResetAndRefreshAction(ContractApprovalViewModel contractApprovalViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContractApprovalViewModel contractApprovalViewModel = this.viewModel;
        contractApprovalViewModel.setUserListEnabled(false);
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            // Raised before the launch, so the loading flag is already true when
            // LoadApprovalStatusAction starts.
            contractApprovalViewModel.isActivitiesLoading.setValue(Boolean.TRUE);
            // Started in the view model's scope with default start, so invoke returns at once and
            // the work is cancelled when that scope is.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(contractApprovalViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadApprovalStatusAction(contractApprovalViewModel));
        }
        return Unit.INSTANCE;
    }
}
