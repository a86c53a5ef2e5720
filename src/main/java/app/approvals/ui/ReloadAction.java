/*
 * Launches a DownloadAmendmentPdfAction in the view model's scope with the title and a cycle
 * prefix, then hides the download options.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import app.contract.detail.DownloadAmendmentPdfAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final ContractApprovalViewModel $viewModel;
    public final String $title;
    /**
     * Nullable; both null and 0 count as no cycle when the prefix is built.
     */
    public final Integer $submitCycle;

    public ReloadAction(ContractApprovalViewModel viewModel, String title, Integer submitCycle) {
        $viewModel = viewModel;
        $title = title;
        $submitCycle = submitCycle;
    }

    @Override
    public final Object invoke() {
        ContractApprovalViewModel viewModel = $viewModel;
        Integer cycle = $submitCycle;
        // Prefix the cycle number, when there is one.
        String prefix = cycle != null && cycle.intValue() != 0 ? "#" + cycle + " " : "";
        try {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadAmendmentPdfAction(viewModel, $title, prefix));
        } catch (Exception e) {
            // A failed launch is ignored; the options are closed either way.
        }
        // Runs as soon as launch returns, before the download finishes, because launch only
        // schedules the work.
        viewModel.isDownloadOptionsVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
