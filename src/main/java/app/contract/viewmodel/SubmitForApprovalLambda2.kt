/*
 * Requests the session response for the current contract and amendment. Every outcome clears
 * busyFlag. Success shows the first action's stage name and refreshes the action buttons, while
 * failures show a toast.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class SubmitForApprovalLambda2(private val viewModel: ContractViewModel2) {
    suspend fun invoke() {
        when (val response = viewModel.apiRepo.requestSessionResponse(
            viewModel.contractId, viewModel.amendmentId
        )) {
            is ApiResponse.Success -> {
                viewModel.busyFlag.value = false
                // Success assumes the action list holds at least one entry.
                viewModel.approverNameText.value = response.data.action[0].stage.name
                val apiValue = response.data.action[0].stage.name.lowercase()
                // For example, "Legal Review" is stored as "legal review", and updateActionButtons
                // runs only after both texts are set.
                viewModel.stageNameText.value = apiValue
                viewModel.updateActionButtons()
            }
            is ApiResponse.Error -> {
                // A null errorDetails or null field is concatenated as the text "null".
                val errorMsg = response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint
                viewModel.showToast(errorMsg)
                viewModel.busyFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                val errorMsg = AppResources.getString(com.zoho.contract.R.string.error_msg_)
                viewModel.showToast(errorMsg)
                viewModel.busyFlag.value = false
            }
        }
    }
}
