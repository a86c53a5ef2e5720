/*
 * Sends the given JSON request with the current contract and amendment ids, then applies the
 * returned stage to the view model. On success the first action's stage name is shown as it is and
 * stored lowercased in stageNameLive. Its api name is stored lowercased in stageApiName, and then
 * updateActionButtons runs. Errors are shown as a toast, and every branch clears refreshBusy.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources
import java.util.Locale

class ApprovalSubmitRequestHandler(
    private val viewModel: ContractViewModel2,
    private val request: com.google.gson.JsonObject
) {

    suspend fun invoke() {

        when (val response = viewModel.apiRepo.requestAccessTokenWithContext(
            request,
            viewModel.contractId,
            viewModel.amendmentId
        )) {

            is ApiResponse.Success -> {

                viewModel.approverNameText.setValue(
                    response.data.action[0].stage.name
                )

                val lower =
                    response.data.action[0].stage.name
                        .lowercase(Locale.ROOT)

                viewModel.stageNameLive.setValue(lower)

                // Locale.ROOT makes the lowercasing independent of the device locale, so the same
                // api name always maps to the same lowercase text.
                viewModel.stageApiName =
                    response.data.action[0].stage.apiName
                        .lowercase(Locale.ROOT)

                viewModel.updateActionButtons()

                viewModel.refreshBusy.setValue(false)
            }

            is ApiResponse.Error -> {

                val msg =
                    response.error.errorDetails?.errorMessage +
                            " " + response.error.errorDetails?.errorHint

                viewModel.showToast(msg)

                viewModel.refreshBusy.setValue(false)
            }

            is ApiResponse.NetworkError -> {

                viewModel.showToast(
                    AppResources.getString(R.string.network_error)
                )

                viewModel.refreshBusy.setValue(false)
            }
        }
    }
}
