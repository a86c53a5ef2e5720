/*
 * Requests the current contract user for a start and due date range and stores the first user's
 * e-mail id as the view model's pending request; each response kind clears the loading flag.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractcurrentuser.ContractCurrentUserData

/**
 * Loads the current contract user and publishes their e-mail id on the view model.
 */
class CurrentUserFetcher(
  private val viewModel: ContractApprovalViewModel,
  private val startDate: String,
  private val dueDate: String,
) {

  suspend fun fetch() {
    when (val response = viewModel.activityRepo.fetchByOwner(startDate, dueDate)) {
      is ApiResponse.Success -> {
        val data = response.data
        data.currentcontractuser.forEach { user -> user.roles.forEach { it.apiName } }
        // Unit.toString() gives the text kotlin.Unit, which becomes the pending action.
        viewModel.pendingAction.value = Unit.toString()
        val emailId = data.currentcontractuser[0].emailId
        viewModel.pendingRequest.value = emailId
        viewModel.isLoading.value = false
      }

      is ApiResponse.Error -> {
        // Errors go to handleError before loading is cleared.
        viewModel.handleError(response)
        viewModel.isLoading.value = false
      }

      is ApiResponse.NetworkError -> {
        viewModel.isLoading.value = false
      }
    }
  }
}
