/*
 * Loads the sign activity cycle for a contract and request and spreads the result over the
 * signature view model's state. isLoading is raised first and cleared on every branch. On success
 * the response drives the signer list, the reminder icon flag and the grouped signers. On an error
 * the message goes to a full-screen error only when no cycle was loaded before, and to a toast
 * otherwise. Network errors go to handleNetworkError.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.viewmodel.SignatureViewmodel
import errorhandling.ErrorViewModel

internal suspend fun fetchActivityCycle(
    viewModel: SignatureViewmodel,
    contractId: String,
    requestId: String,
) {
    viewModel.isLoading.value = true
    when (val response = viewModel.apiRepo.requestPairWithResult(contractId, requestId)) {
        is ApiResponse.Success -> {
            viewModel.signActivityCycle.value = response.data
            // Each derived value comes from casting the same response data to
            // SignActicityCycleResponse, so a different data type throws ClassCastException.
            viewModel.userDetails.value = (response.data as SignActicityCycleResponse).fetchReminderSignerList()
            viewModel.isActionInProgress.value = (response.data as SignActicityCycleResponse).shouldShowReminderIcon()
            // The first group becomes the selection, or null when parsing yields no groups.
            // parseSignerToGroup runs again on the next line to fill the full list.
            viewModel.selectedGroupedSigner.value = (response.data as SignActicityCycleResponse).parseSignerToGroup().firstOrNull()
            viewModel.groupedSignersLive.value = (response.data as SignActicityCycleResponse).parseSignerToGroup()
            viewModel.isLoading.value = false
        }

        is ApiResponse.Error -> {
            // A full-screen error replaces the page only when no cycle has been loaded yet. If
            // errorDetails is null, errorScreen is set to null instead.
            if (viewModel.signActivityCycle.value == null) {
                viewModel.errorScreen.value =
                    response.error.errorDetails?.let { details ->
                        ErrorScreenDataHolder(
                            showScreen = true,
                            errorDetails =
                                ErrorDetails(
                                    errorMessage = details.errorMessage,
                                    errorImage = details.errorImage,
                                    errorHint = details.errorHint,
                                ),
                        )
                    }
            } else {
                val errorMessage = response.error.errorDetails?.errorMessage
                val hintMessage = response.error.errorDetails?.errorHint
                ErrorViewModel.showToast("$errorMessage $hintMessage")
            }
            viewModel.isLoading.value = false
            viewModel.isLoading.value = false
        }

        is ApiResponse.NetworkError -> {
            viewModel.handleNetworkError(response)
            viewModel.isLoading.value = false
        }
    }
}
