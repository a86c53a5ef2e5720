package app.contract.detail

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse

class ApproveObligationCoroutine(
  private val viewModel: ContractApprovalViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = execute()

  /**
   * Every outcome clears isActivitiesLoading, and only success turns isRejectEnabled on.
   * fetchByStatus resolves the contract's open comments; success opens the approve sheet.
   */
  suspend fun execute() {
    when (val response = viewModel.activityRepo.fetchByStatus(viewModel.contractId, viewModel.requestId)) {
      is ApiResponse.Success -> {
        viewModel.isRejectEnabled.value = true
        viewModel._responseMessage.value = "Approved Successfully"
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.Error -> {
        viewModel._responseMessage.value = "Approval Failed"
        viewModel.isActivitiesLoading.value = false
      }
      is ApiResponse.NetworkError -> {
        // A network failure sets errorMessage (a toast) rather than responseMessage.
        viewModel.errorMessage.value = AppResources.getString(R.string.no_internet)
        viewModel.isActivitiesLoading.value = false
      }
    }
  }
}
