/*
 * Sends a rejection request for the view model's contractId and requestId through
 * activityRepo.fetchSessionByKey and reports the outcome. Every branch clears
 * _isActivitiesLoading. Success reloads the contract details and sets a success message, error
 * sets a failure message, and a network failure sets _errorMessage instead of _responseMessage.
 */
package app.contract.detail

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.google.gson.JsonObject

class RejectObligationCoroutine(
  private val viewModel: ContractApprovalViewModel,
  private val request: JsonObject
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /**
   * Lets an instance be passed directly as a coroutine block, for example to launch.
   */
  override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()

  suspend fun execute() {
    when (val response = viewModel.activityRepo.fetchSessionByKey(request, viewModel.contractId, viewModel.requestId)) {
      is ApiResponse.Success -> {
        viewModel.loadContractDetails()
        viewModel._responseMessage.value = "Rejected Successfully"
        viewModel._isActivitiesLoading.value = false
      }
      is ApiResponse.Error -> {
        viewModel._responseMessage.value = "Rejection Failed"
        viewModel._isActivitiesLoading.value = false
      }
      is ApiResponse.NetworkError -> {
        viewModel._errorMessage.value = AppResources.getString(2131952878)
        viewModel._isActivitiesLoading.value = false
      }
    }
  }
}
