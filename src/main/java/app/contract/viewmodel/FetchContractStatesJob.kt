/*
 * Requests the contract's states, appends each state's API name to the view model's pendingIds,
 * and sets isOwner to whether pendingIds contains "approval". Failed or unreachable requests
 * change neither value.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

class FetchContractStatesJob(
    private val viewModel: ApprovalViewModel,
    private val contractId: String,
    private val organizationId: String
) {

    suspend operator fun invoke() {

        when (val res = viewModel.apiRepo.fetchCredentials(contractId, organizationId)) {

            is ApiResponse.Success -> {
                for (i in 0 until res.data.states.size) {
                    viewModel.pendingIds.add(res.data.states[i].stateApiName)
                }
                // The check covers all of pendingIds, so names already in it before this run also
                // count.
                viewModel.isOwner.value =
                    viewModel.pendingIds.contains("approval")
            }

            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> Unit
        }
    }
}
