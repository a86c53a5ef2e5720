/*
 * Loads the amendments of an agreement through the repository and turns the ApiResponse into
 * screen state for AmendmentListViewModel. Success with data stores contractResponse and sets the
 * download and list flags. Errors and network failures show a full error screen while no response
 * has been stored yet, and a toast once one exists. The loading flag is set at the start and
 * cleared on every path.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.R
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.AmendmentContractResponse
import errorhandling.ErrorViewModel

suspend fun AmendmentListViewModel.fetchAmendments(agreementId: String) {
    isLoading.value = true
    when (val result = apiRepository.fetchAccount(agreementId)) {
        is ApiResponse.Success -> {
            // The cast assumes the repository returns an AmendmentContractResponse for this call.
            val response = result.data as AmendmentContractResponse
            // An empty list leaves contractResponse unchanged, so a response from an earlier fetch
            // is kept.
            if (response.amendments.size == 0) {
                errorScreen.value = ErrorScreenDataHolder(
                    showScreen = true,
                    errorDetails = ErrorDetails(
                        errorMessage = AppResources.getString(R.string.no_amendments_error),
                        errorHint = AppResources.getString(R.string.no_amendments_error_hint),
                        errorImage = R.drawable.ic_no_data
                    )
                )
                showNoAmendments.value = true
                hasAmendments.value = false
                isLoading.value = false
            } else {
                // Stored before the loop so that amendmentFilterListener can filter it later.
                contractResponse = response

                // Only the first amendment decides the screen state
                for (amendment in response.amendments) {
                    if (amendment.systemStatus == 41 ||
                        amendment.systemStatus == 42 ||
                        amendment.systemStatus == 43
                    ) {
                        // If the first amendment is in statuses 41 to 43, this branch marks the
                        // list downloadable but sets nothing on navigator and leaves errorScreen
                        // unchanged.
                        isDownloadable.value = true
                        showNoAmendments.value = false
                    } else {
                        // Otherwise the full, unfiltered response list goes to the adapter, and
                        // the error screen is hidden.
                        isDownloadable.value = false
                        showNoAmendments.value = true
                        errorScreen.value = ErrorScreenDataHolder(showScreen = false)
                        hasAmendments.value = true
                        navigator.setAmendments(
                            fileNamePrefix,
                            fileNamePrefix,
                            response.amendments
                        )
                    }
                    break
                }
            }
            isLoading.value = false
        }

        is ApiResponse.Error -> {
            // A null contractResponse means no data has been shown yet, so the server's error
            // details fill the whole screen.
            if (contractResponse == null) {
                errorScreen.value = ErrorScreenDataHolder(
                    showScreen = true,
                    errorDetails = ErrorDetails(
                        errorMessage = result.error.errorDetails?.errorMessage,
                        errorHint = result.error.errorDetails?.errorHint,
                        errorImage = result.error.errorDetails?.errorImage,
                    )
                )
                isLoading.value = false
            } else {
                // Once data is on screen, the error message and hint are joined with a space into
                // a toast, and the list stays visible.
                ErrorViewModel.showToast(
                    "${result.error.errorDetails?.errorMessage} ${
                        result.error.errorDetails?.errorHint
                    }"
                )
                isLoading.value = false
                return
            }
        }

        is ApiResponse.NetworkError -> {
            // Messages appear only when networkConnected is true; otherwise this branch only
            // clears the loading flag.
            if (result.networkConnected) {
                if (contractResponse == null) {
                    errorScreen.value = ErrorScreenDataHolder(
                        showScreen = true,
                        errorDetails = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.network_connection_error_text),
                            errorHint = AppResources.getString(R.string.network_connection_error_hint),
                            errorImage = R.drawable.network_connection_exception
                        )
                    )
                    isLoading.value = false
                } else {
                    toastMessage.value = AppResources.getString(R.string.network_connection_error_hint_toast)
                    isLoading.value = false
                }
            }
            // Runs on every network-error path, even when an inner branch has already cleared the
            // flag.
            isLoading.value = false
            return
        }
    }
}
