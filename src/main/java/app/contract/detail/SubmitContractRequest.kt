/*
 * Uploads planRequest with contractId and statusKey through the repository and signals the outcome
 * as one-shot events on the view model.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse
import S6.r_2

class SubmitContractRequest(
    private val viewModel: RecurringViewModel,
    private val contractId: String,
    private val statusKey: String,
    private val planRequest: r_2
) {
    suspend operator fun invoke() {
        when (val result =
            viewModel.repository.uploadActivity(planRequest, contractId, statusKey)) {
            is ApiResponse.Success -> {
                viewModel.errorMessage.value = null
                viewModel.actionEvents.emit(true)

            }

            is ApiResponse.Error -> {
                viewModel.errorMessage.value = null
                // An API error clears the message and raises a navigation event rather than an
                // action event; no branch here changes isLoading.
                viewModel.navigationEvents.emit(true)

            }

            is ApiResponse.NetworkError -> {
                viewModel.handleNetworkError(result)
            }
        }
    }
}
