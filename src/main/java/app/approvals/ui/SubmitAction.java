/*
 * Launches a DownloadDocxAction for the contract id and submit cycle in the view model's scope,
 * then hides the download options.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import app.contract.detail.DownloadDocxAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final String $contractId;
    public final Integer $submitCycle;

    public SubmitAction(ContractApprovalViewModel viewModel, String contractId, Integer submitCycle) {
        $viewModel = viewModel;
        $contractId = contractId;
        $submitCycle = submitCycle;
    }

    @Override
    public final Object invoke() {
        ContractApprovalViewModel viewModel = $viewModel;
        try {
            // The nullable cycle is handed to the job as stored; no prefix is built here.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadDocxAction($submitCycle, viewModel, $contractId));
        } catch (Exception e) {
            // A failed launch is ignored; the options are closed either way.
        }
        // Runs once launch returns, before the download finishes, because launch only schedules
        // the work.
        viewModel.isDownloadOptionsVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
