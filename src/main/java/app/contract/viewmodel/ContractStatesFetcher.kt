/*
 * Fetches contract states for a ContractViewModel2 and adds each state's API name to its
 * actionList in response order. After that, updateActionButtons runs and the draft and complete
 * flags are set from the list. This method adds names without clearing actionList first.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractstatedata.ContractStateResponse

class ContractStatesFetcher(
    private val viewModel: ContractViewModel2,
    private val requestUrl: String,
    private val httpMethod: String,
) {
    suspend fun fetch() {
        viewModel.apply {
            when (val response = apiRepo.fetchCredentials(requestUrl, httpMethod)) {

                is ApiResponse.Success -> {
                    val statesList = (response.data as ContractStateResponse).states.size
                    for (i in 0..<statesList) {
                        actionList.add((response.data as ContractStateResponse).states[i].stateApiName)
                    }
                    updateActionButtons()
                    // For example, states named draft and approval make draftFlag true and
                    // completeFlag false, because completeFlag needs "negotiation".
                    draftFlag.value = actionList.contains("approval")
                    completeFlag.value = actionList.contains("negotiation")
                }

                is ApiResponse.Error -> {
                    showApiError(response)
                }

                is ApiResponse.NetworkError -> {

                }
            }
        }
    }
}
