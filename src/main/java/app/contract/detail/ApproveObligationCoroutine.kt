package app.contract.detail

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse

class ApproveObligationCoroutine(
  private val viewModel: ContractApprovalViewModel
) {
  /**
   * Every outcome clears isActivitiesLoading, and only success turns isRejectEnabled on.
   */
  suspend fun execute() {
    when (val response = viewModel.activityRepo.fetchByStatus(viewModel.contractId, viewModel.requestId)) {
      is ApiResponse.Success -> {
        viewModel.isRejectEnabled.value = true
        viewModel.responseMessage.m(null, "Approved Successfully")
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.Error -> {
        viewModel.responseMessage.m(null, "Approval Failed")
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.NetworkError -> {
        // A network failure sets networkErrorMessage rather than responseMessage.
        viewModel.networkErrorMessage.value = AppResources.getString(R.string.no_internet)
        viewModel.isActivitiesLoading.value = false
      }
    }
  }
}
