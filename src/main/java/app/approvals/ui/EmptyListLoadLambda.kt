/*
 * Suspending effect that starts an activities fetch only when optionsState holds an empty list. It
 * raises the view model's loading flag and then launches an ActivitiesFetchJob built from the
 * contract id, request id and current count.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.contract.detail.ActivitiesFetchJob
import app.contract.detail.ContractApprovalViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmptyListLoadLambda(
    private val viewModel: ContractApprovalViewModel,
    private val optionsState: MutableState<out List<*>>,
    private val countState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The received scope is not used for the launch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only load when nothing has been fetched yet
        if (optionsState.value.isEmpty()) {
            val id = viewModel.contractId
            val cycle = viewModel.requestId
            // The count is read once here, so later changes don't reach the launched job.
            val version = countState.value
            viewModel.isActivitiesLoading.value = true
            // Launched in viewModelScope, so the fetch belongs to the ViewModel's lifecycle, not
            // to the caller's effect scope.
            viewModel.viewModelScope.launch(block = ActivitiesFetchJob(viewModel, id, cycle, version))
        }
    }
}
