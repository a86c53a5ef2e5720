/*
 * Submits the contract amendment for approval by posting the given JSON request with the current
 * contract and amendment ids, then updates the view model from the result. On success it marks the
 * contract as negotiated and reads the new stage from the first action of the
 * SubmitForApprovalResponse. It then reloads the details, hides the info panel, expands the view
 * and rebuilds the action buttons. On either failure it shows a toast and resets the busy, mark
 * and negotiated flags.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import errorhandling.ErrorViewModel
import java.util.Locale
import com.google.gson.JsonObject

internal class SubmitApprovalContinuation(
    private val viewModel: ContractViewModel2,
    private val request: JsonObject
) {
    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        val response = viewModel.apiRepo.fetchApiResponseWithRequestAndIds(request,contractId,amendmentId)
        when (response) {
            is ApiResponse.Success -> {
                viewModel.negotiatedFlag.value = true
                viewModel.busyFlag.value = false
                viewModel.markFlag.value = false
                viewModel.approverNameText.value = AppResources.getString(2131951947)
                // Amendment types 1 to 4 write the stage name to stageNameText, and any other type
                // writes stageNameLive. Both branches store the stage api name the same way.
                if (viewModel.amendmentType == 1 || viewModel.amendmentType == 2 || viewModel.amendmentType == 3 || viewModel.amendmentType == 4) {
                    // Only action[0] is read. Name and apiName are lowercased with Locale.ROOT so
                    // the result does not depend on the device locale; for example, "Under
                    // Approval" becomes "under approval".
                    viewModel.stageNameText.value = (response.data as SubmitForApprovalResponse).action[0].stage.name.lowercase(
                        Locale.ROOT)
                    viewModel.stageApiName = (response.data as SubmitForApprovalResponse).action[0].stage.apiName.lowercase(
                        Locale.ROOT)
                } else {
                    viewModel.stageNameLive.value = (response.data as SubmitForApprovalResponse).action[0].stage.name.lowercase(
                        Locale.ROOT)
                    viewModel.stageApiName = (response.data as SubmitForApprovalResponse).action[0].stage.apiName.lowercase(
                        Locale.ROOT)
                }
                // The reload, panel changes and updateActionButtons all come after the stage
                // fields are written.
                viewModel.reloadContractDetails(viewModel.contractId,viewModel.amendmentId)
                viewModel.infoVisible.value = false
                viewModel.expandedFlag.value = true
                viewModel.updateActionButtons()
            }
            is ApiResponse.Error -> {
                // negotiatedFlag goes back to false here, the reverse of the success branch, and
                // busyFlag and markFlag are cleared as on success.
                ErrorViewModel.showToast(response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint)
                viewModel.busyFlag.value = false
                viewModel.markFlag.value = false
                viewModel.negotiatedFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(2131952879))
                viewModel.busyFlag.value = false
                viewModel.markFlag.value = false
                viewModel.negotiatedFlag.value = false
            }
        }
    }
}
