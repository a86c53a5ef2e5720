/*
 * Fetches the activity list for one contract and approval request through the view model's
 * repository, and writes the result straight into that view model's flows; it can run as a
 * coroutine-scope lambda or through a direct run() call.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

internal class ActivitiesFetchJob(
    private val viewModel: ContractApprovalViewModel,
    private val id: String?,
    private val requestId: String?,
    private val page: Int?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val response = viewModel.activityRepo.getApprovalActivity(
            id,
            requestId,
            page,
            "[\"9\"]"
        )
        // Every outcome clears _isActivitiesLoading, but only Success replaces _approvalCycles, so
        // a failure keeps the previous list.
        when (response) {
            is ApiResponse.Success -> {
                viewModel._approvalCycles.value = response.data.contractActivities
                viewModel._isActivitiesLoading.value = false
            }
            is ApiResponse.Error -> {
                viewModel.handleApiError(response)
                viewModel._isActivitiesLoading.value = false
            }
            is ApiResponse.NetworkError -> viewModel._isActivitiesLoading.value = false
        }
    }
}
