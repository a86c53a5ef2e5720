/*
 * Sends the given JSON request for the current contract and amendment, then sets view-model flags
 * by outcome. Any failure shows a toast and clears busyFlag, stageLive and negotiatedFlag. Success
 * updates the action buttons and reloads amendments. It marks the draft negotiated and expanded,
 * sets the approver text and hides the info panel. Finally it reloads the contract details,
 * including optional data.
 */
package app.contract.viewmodel

import com.google.gson.JsonObject
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import errorhandling.ErrorViewModel

class SaveDraftHandler(private val viewModel: ContractViewModel2, private val request: JsonObject) {
    suspend operator fun invoke() {
        // capturedAmendmentId holds the contract id and capturedAmendmentType holds the amendment
        // id; both are read once before the call.
        val capturedAmendmentId = viewModel.contractId
        val capturedAmendmentType = viewModel.amendmentId
        when (val result = viewModel.apiRepo.fetchWithRequest(
            amendmentId = capturedAmendmentId,
            requestBody = request,
            amendmentType = capturedAmendmentType
        )) {
            is ApiResponse.Error -> {
                ErrorViewModel.showToast(
                    result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint
                )
                // Both failure branches reset the same three flags, only in a different order.
                viewModel.busyFlag.setValue(false)
                viewModel.stageLive.setValue(false)
                viewModel.negotiatedFlag.setValue(false)
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.user_not_connected))
                viewModel.busyFlag.setValue(false)
                viewModel.negotiatedFlag.setValue(false)
                viewModel.stageLive.setValue(false)
            }
            is ApiResponse.Success -> {
                viewModel.updateActionButtons()
                viewModel.loadContractAmendments(
                    contractId = viewModel.contractId,
                    amendmentId = viewModel.amendmentId
                )
                viewModel.negotiatedFlag.setValue(true)
                viewModel.expandedFlag.setValue(true)
                viewModel.busyFlag.setValue(false)
                viewModel.approverNameText.setValue(AppResources.getString(R.string.contract_yet_negotiate))
                viewModel.stageLive.setValue(false)
                viewModel.loadContractAmendments(
                    contractId = viewModel.contractId,
                    amendmentId = viewModel.amendmentId
                )
                viewModel.infoVisible.setValue(false)
                // Runs last, after infoVisible is hidden, and asks for optional data as well.
                viewModel.loadContractDetails(
                    contractId = viewModel.contractId, amendmentId = viewModel.amendmentId, reloadOptionalData = true
                )
            }
        }
    }
}
