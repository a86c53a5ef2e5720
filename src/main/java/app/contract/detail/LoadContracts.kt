/*
 * Fetches the activity for contractId from the view model's repository and writes the outcome into
 * the view model's state, clearing isLoading on every branch.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class LoadContracts(
    private val viewModel: RecurringViewModel,
    private val contractId: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.fetchActivityById(contractId)) {
            is ApiResponse.Success -> {
                viewModel.errorMessage.value = null
                viewModel.contracts.value =
                    result.data.contracts
                // contractMeta takes the first contract, or null when the returned list is empty.
                viewModel.contractMeta.value = result.data.contracts.firstOrNull()
                viewModel.isLoading.value = false
            }

            is ApiResponse.Error -> {
                viewModel.errorMessage.value = null
                viewModel.handleError(result)
                viewModel.isLoading.value = false
            }

            is ApiResponse.NetworkError -> {
                // Unlike the other branches, a network error leaves errorMessage as it was before
                // the call.
                viewModel.handleNetworkError(result)
                viewModel.isLoading.value = false
            }
        }
    }
}
