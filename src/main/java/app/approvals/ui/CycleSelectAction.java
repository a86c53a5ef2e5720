/*
 * Applies a cycle picked from a dropdown. It writes the item's display text and API value into two
 * MutableStates and closes the menu. It then marks activities as loading on the view model and
 * launches an ActivitiesFetchJob in the view model's scope for that contract, request and cycle.
 * The loading flag is set before the launch, so the job starts with it already true.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.activity.approvals.CycleItem;

import app.contract.detail.ActivitiesFetchJob;
import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CycleSelectAction implements Function0 {
    public final CycleItem $item;
    public final ContractApprovalViewModel $viewModel;
    public final androidx.compose.runtime.MutableState $selectedLabel;
    public final androidx.compose.runtime.MutableState $selectedValue;
    public final androidx.compose.runtime.MutableState $expanded;

    public CycleSelectAction(CycleItem item, ContractApprovalViewModel viewModel, androidx.compose.runtime.MutableState selectedLabel, androidx.compose.runtime.MutableState selectedValue, androidx.compose.runtime.MutableState expanded) {
        $item = item;
        $viewModel = viewModel;
        $selectedLabel = selectedLabel;
        $selectedValue = selectedValue;
        $expanded = expanded;
    }

    @Override
    public final Object invoke() {
        CycleItem cycleItem = $item;
        String displayValue = cycleItem.getDisplayValue();
        $selectedLabel.setValue(displayValue);
        Integer apiValue = cycleItem.getApiValue();
        $selectedValue.setValue(apiValue);
        $expanded.setValue(Boolean.FALSE);
        // Reload the activities for the chosen cycle.
        ContractApprovalViewModel viewModel = $viewModel;
        String contractId = viewModel.contractId;
        String entityId = viewModel.requestId;
        // The cycle is read back from $selectedValue, so it is the value stored just above;
        // apiValue must be non-null, because it is unboxed here.
        Integer cycle = ((Number) $selectedValue.getValue()).intValue();
        viewModel.isActivitiesLoading.setValue(Boolean.TRUE);
        // Launched in viewModelScope with an empty context and default start, so the job is tied
        // to the view model's lifetime.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivitiesFetchJob(viewModel, contractId, entityId, cycle));
        return Unit.INSTANCE;
    }
}
