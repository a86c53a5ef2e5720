/*
 * Requests the approval result for the view model's current contract and amendment, then turns
 * each ApiResponse case into view-model state. On success the stage name is shown and the details
 * are reloaded; an error or network failure shows a toast. Every branch clears busyFlag and
 * submitFlag.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ApprovalSubmitAltHandler(
    private val viewModel: ContractViewModel2
) {

    suspend fun invoke() {

        when (val response = viewModel.apiRepo.fetchWithAuth(
            viewModel.contractId,
            viewModel.amendmentId
        )) {

            is ApiResponse.Success -> {

                // Only the first entry of action is read, and its stage name becomes the approver
                // text.
                viewModel.approverNameText.setValue(
                    response.data.action[0].stage.name
                )

                // The reload uses the same contract and amendment ids that were just fetched.
                viewModel.reloadContractDetails(
                    viewModel.contractId,
                    viewModel.amendmentId
                )

                viewModel.busyFlag.setValue(false)
                viewModel.submitFlag.setValue(false)
            }

            is ApiResponse.Error -> {

                // The toast text is the error message and the hint, joined by one space.
                val msg =
                    response.error.errorDetails?.errorMessage +
                            " " + response.error.errorDetails?.errorHint

                viewModel.showToast(msg)

                viewModel.busyFlag.setValue(false)
                viewModel.submitFlag.setValue(false)
            }

            is ApiResponse.NetworkError -> {

                viewModel.showToast(
                    AppResources.getString(R.string.network_error)
                )

                viewModel.busyFlag.setValue(false)
                viewModel.submitFlag.setValue(false)
            }
        }
    }
}
