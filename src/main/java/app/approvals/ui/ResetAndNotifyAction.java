/*
 * Click action that first turns off the view model's user list and then, only when the held flag
 * state is true, sets isWithdrawEnabled to true.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndNotifyAction implements Function0 {
    public final ContractApprovalViewModel viewModel;
    public final androidx.compose.runtime.MutableState flagState;

    public ResetAndNotifyAction(ContractApprovalViewModel contractApprovalViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContractApprovalViewModel contractApprovalViewModel = this.viewModel;
        contractApprovalViewModel.setUserListEnabled(false);
        // A false flag leaves isWithdrawEnabled as it was rather than clearing it; a null value
        // throws on unboxing after the user list is already disabled.
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            contractApprovalViewModel.isWithdrawEnabled.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
