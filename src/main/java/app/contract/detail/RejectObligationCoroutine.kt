package app.contract.detail

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import json.JsonObject

class RejectObligationCoroutine(
  private val viewModel: ContractApprovalViewModel,
  private val request: JsonObject
) {
  /**
   * Every branch clears isActivitiesLoading, so the loading indicator stops whatever the
   * repository returns.
   */
  suspend fun execute() {
    when (val response = viewModel.activityRepo.fetchSessionByKey(request, viewModel.contractId, viewModel.requestId)) {
      is ApiResponse.Success -> {
        // On success the contract details are reloaded before the success message is posted.
        viewModel.loadContractDetails()
        viewModel.responseMessage.m(null, "Rejected Successfully")
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.Error -> {
        viewModel.responseMessage.m(null, "Rejection Failed")
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.NetworkError -> {
        viewModel.networkErrorMessage.value = AppResources.getString(R.string.no_internet)
        viewModel.isActivitiesLoading.value = false
      }
    }
  }
}
