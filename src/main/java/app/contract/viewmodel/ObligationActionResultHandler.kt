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
                // cycleFlag is true only on success; both failure branches set it false.
                viewModel.cycleFlag.k(true)
                viewModel.refreshBusy.k(false)
            }

            is ApiResponse.Error -> {
                viewModel.refreshBusy.k(false)
                // Only the message is posted; a missing errorDetails posts null.
                viewModel.toastText.k(
                    response.error.errorDetails?.errorMessage
                )
                viewModel.cycleFlag.k(false)
            }

            is ApiResponse.NetworkError -> {
                // Network failures go to errorScreen with shouldShow false, while API errors use
                // toastText.
                viewModel.errorScreen.k(
                    ErrorScreenDataHolder(
                        shouldShow = false,
                        errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error))
                    )
                )
                viewModel.refreshBusy.k(false)
                viewModel.cycleFlag.k(false)
            }
        }
    }
}
