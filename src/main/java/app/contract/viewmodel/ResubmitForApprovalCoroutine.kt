/*
 * Resubmits the amendment for approval. Every branch clears busyFlag and submitFlag. Failures show
 * a toast, and success shows the first action's stage name and reloads the contract details.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse

internal suspend fun ContractViewModel2.resubmitForApprovalCoroutine() {
    when(
        val response =
        apiRepo.requestAccountResponse(
            contractId,
            amendmentId
        )
    ) {
        is ApiResponse.Error -> {

            // Concatenation turns null parts into the text null, so a missing errorDetails shows
            // "null null".
            showToast(
                response.error.errorDetails?.errorMessage +
                        " " + response.error.errorDetails?.errorHint
            )
            busyFlag.setValue(false)
            submitFlag.setValue(false)
        }
        is ApiResponse.NetworkError -> {

            showToast(AppResources.getString(R.string.network_error))
            busyFlag.setValue(false)
            submitFlag.setValue(false)
        }
        is ApiResponse.Success -> {

            // An empty action list throws here, before the reload runs and before the flags are
            // cleared.
            approverNameText.setValue(
                response.data.action[0]
                    .stage.name
            )
            reloadContractDetails(contractId, amendmentId)
            busyFlag.setValue(false)
            submitFlag.setValue(false)
        }
    }
}
