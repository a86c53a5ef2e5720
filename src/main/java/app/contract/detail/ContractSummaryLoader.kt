/*
 * Fetches one contract's summary through the view model's repository and stores its dashboard
 * groups in errorHolder. isLoading is cleared for every result, and only an Error is also passed
 * to handleError.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class ContractSummaryLoader(
    private val viewModel: ContractApprovalViewModel,
    private val contractId: String?
) {
    suspend operator fun invoke() {
        val result = viewModel.activityRepo.fetchSingle(contractId)
        when (result) {
            is ApiResponse.Success -> {
                viewModel.errorHolder.value = result.data.contractdashboardgroups
                viewModel.isLoading.value = false
            }
            is ApiResponse.Error -> {
                viewModel.handleError(result)
                viewModel.isLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                // A network failure only ends loading and reports nothing.
                viewModel.isLoading.value = false
            }
        }
    }
}
