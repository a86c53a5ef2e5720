/*
 * Runs a fetch for the current contract and amendment that does not raise the error screen, and
 * records the outcome in cycleFlag. It is true on success and false on an API or network error.
 * Every branch clears refreshBusy.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import app.resources.AppResources

class ObligationActionResultHandler(
    private val viewModel: ContractViewModel2
) {

    suspend fun invoke() {

        when (val response = viewModel.apiRepo.fetchWithoutErrorScreen(
            viewModel.contractId,
            viewModel.amendmentId
        )) {
            is ApiResponse.Success -> {
                viewModel.cycleFlag.setValue(true)
                viewModel.refreshBusy.setValue(false)
            }

            is ApiResponse.Error -> {
                viewModel.refreshBusy.setValue(false)
                // Only the error message goes to toastText, without the hint. It is null when
                // errorDetails is null.
                viewModel.toastText.setValue(
                    response.error.errorDetails?.errorMessage
                )
                viewModel.cycleFlag.setValue(false)
            }

            is ApiResponse.NetworkError -> {
                // The network error text is carried in an ErrorScreenDataHolder whose showScreen
                // is false.
                viewModel.errorScreen.setValue(
                    ErrorScreenDataHolder(
                        showScreen = false,
                        errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error))
                    )
                )
                viewModel.refreshBusy.setValue(false)
                viewModel.cycleFlag.setValue(false)
            }
        }
    }
}
