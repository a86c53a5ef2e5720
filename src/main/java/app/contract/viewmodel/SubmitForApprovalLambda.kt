/*
 * Requests a user token for the current contract and amendment. On success it shows the first
 * action's stage name as approverNameText and reloads contract details; on failure it shows a
 * toast. Every case clears busyFlag and submitFlag.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R

class SubmitForApprovalLambda(private val viewModel: ContractViewModel) {
    suspend operator fun invoke() {
        when (
            val response =
                viewModel.apiRepo.requestUserToken(viewModel.contractId, viewModel.amendmentId)
        ) {
            is ApiResponse.Error -> {
                // Message and hint are joined with a space, as in the other lambdas.
                viewModel.showToast(
                    response.error.errorDetails?.errorMessage +
                            " " +
                            response.error.errorDetails?.errorHint
                )
                viewModel.busyFlag.value = false
                viewModel.submitFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                val message = AppResources.getString(R.string.noInternetConnection)
                viewModel.showToast(message)
                viewModel.busyFlag.value = false
                viewModel.submitFlag.value = false
            }
            is ApiResponse.Success -> {
                val submitForApprovalResponse = response.data
                // Reads only action[0], so the reply must carry at least one action, and any later
                // actions are ignored.
                viewModel.approverNameText.value =
                    submitForApprovalResponse.action[0].stage.name
                viewModel.reloadContractDetails(viewModel.contractId, viewModel.amendmentId)
                viewModel.busyFlag.value = false
                viewModel.submitFlag.value = false
            }
        }
    }
}
