/*
 * Writes the page count captured at construction into the view model's pageCount state; for a
 * count of 3 the state holds Integer 3 afterwards.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetCountAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final int $newCount;

    public SetCountAction(ContractApprovalViewModel viewModel, int newCount) {
        $viewModel = viewModel;
        $newCount = newCount;
    }

    @Override
    public final Object invoke() {
        $viewModel.pageCount.setValue(Integer.valueOf($newCount));
        return Unit.INSTANCE;
    }
}
