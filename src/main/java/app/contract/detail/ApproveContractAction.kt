/*
 * Sends an approval request for the view model's contract and request IDs through the activity
 * repository, then maps the result onto the view model's message, error and loading fields. The
 * overload that takes a coroutine scope ignores it and calls the no-argument invoke, so this
 * object can be passed wherever a suspend block on a scope is expected.
 */
package app.contract.detail

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ApproveContractAction(
    private val viewModel : ContractApprovalViewModel,
    private val request : JsonObject
 ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {

        when (val response = viewModel.activityRepo.fetchSessionDetail(
            request, viewModel.contractId, viewModel.requestId
        )) {

            is ApiResponse.Success -> {
                // After a successful approval, the contract details are reloaded so the screen
                // shows the new state.
                viewModel.loadContractDetails()
                viewModel._responseMessage.value = "Approved Successfully"
                viewModel._isActivitiesLoading.value = false
            }

            is ApiResponse.Error -> {
                viewModel._isWorkflowLoading.value = true
                viewModel._responseMessage.value = "Approval Failed"
                viewModel._isActivitiesLoading.value = false
            }

            is ApiResponse.NetworkError -> {
                // A network failure sets the error message instead of the response message.
                viewModel._errorMessage.value =
                    AppResources.getString(2131952878)
                viewModel._isActivitiesLoading.value = false
            }
        }
    }
}
