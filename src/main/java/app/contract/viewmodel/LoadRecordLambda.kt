/*
 * Sends a JSON request for the current contract and amendment, then updates flags and reloads data
 * according to the ApiResponse case. On success it reloads amendments and then details. For users
 * lacking either role, it also launches RefreshRecordLambda, which submits and refreshes before
 * reloading after the action.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.roles.hasCollaboratorRole
import app.roles.hasObligationOwnerRole
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class LoadRecordLambda(
    private val viewModel: ContractViewModel,
    private val request: JsonObject
) {
    class RefreshRecordLambda(private val viewModel: ContractViewModel) {
        suspend operator fun invoke() {
            // Runs before reloadAfterAction, so the reload follows the submit step for the same
            // contractId.
            viewModel.submitAndRefresh(viewModel.contractId)

            viewModel.reloadAfterAction(viewModel.contractId, viewModel.amendmentId)
        }
    }

    suspend operator fun invoke() {
        val response =
            viewModel.apiRepo.fetchWithRequest2(request, viewModel.contractId, viewModel.amendmentId)
        when (response) {
            is ApiResponse.Success -> {

                viewModel.negotiatedFlag.value = true

                viewModel.refreshBusy.value = false
                viewModel.expandedFlag.value = true
                viewModel.loadContractAmendments(viewModel.contractId, viewModel.amendmentId)

                viewModel.loadContractDetails(viewModel.contractId)


                // True unless the user holds both the obligation-owner and collaborator roles;
                // holding only one of them still triggers the refresh.
                if (!hasObligationOwnerRole(viewModel.userRoles) ||
                    !hasCollaboratorRole(viewModel.userRoles)
                ) {
                    viewModel.viewModelScope.launch {
                        RefreshRecordLambda(viewModel)()
                    }
                }
            }
            is ApiResponse.Error -> {
                viewModel.negotiatedFlag.value = false
                viewModel.refreshBusy.value = false
                // Shows errorMessage alone, without the hint, and it is null when errorDetails is
                // missing.
                viewModel.toastText.value = response.error.errorDetails?.errorMessage
            }
            is ApiResponse.NetworkError -> {
                viewModel.negotiatedFlag.value = false
                viewModel.refreshBusy.value = false
                viewModel.toastText.value =
                    AppResources.getString(R.string.errorFetchingLatestDraftDetails)
            }
        }
    }
}
