/*
 * Click action that sets isRejectEnabled to false, runs the wrapped action, then re-enables the
 * view model's user list, strictly in that order.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetThenCloseAction implements Function0 {
    public final ContractApprovalViewModel viewModel;
    public final Function0 action;

    public ResetThenCloseAction(ContractApprovalViewModel contractApprovalViewModel, Function0 function0) {
        this.viewModel = contractApprovalViewModel;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContractApprovalViewModel contractApprovalViewModel = this.viewModel;
        contractApprovalViewModel.isRejectEnabled.m(null, Boolean.FALSE);
        this.action.invoke();
        // Reached only after the wrapped action returns; if it throws, the user list stays
        // disabled.
        contractApprovalViewModel.setUserListEnabled(true);
        return Unit.INSTANCE;
    }
}
