/*
 * Click action that clears the reject, withdraw and resubmit flags on the view model and enables
 * its user list before running the wrapped action.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenRunAction implements Function0 {
    public final ContractApprovalViewModel viewModel;
    public final Function0 action;

    public ResetThenRunAction(ContractApprovalViewModel contractApprovalViewModel, Function0 function0) {
        this.viewModel = contractApprovalViewModel;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContractApprovalViewModel contractApprovalViewModel = this.viewModel;
        contractApprovalViewModel.isRejectEnabled.setValue(Boolean.FALSE);
        contractApprovalViewModel.isWithdrawEnabled.setValue(Boolean.FALSE);
        contractApprovalViewModel.isResubmitEnabled.setValue(Boolean.FALSE);
        // All four writes finish before the wrapped action runs, so it already sees the three
        // flags false and the list enabled.
        contractApprovalViewModel.setUserListEnabled(true);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
