package app.contract.detail

import S6.r_2
import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ApproveContractAction(
    private val viewModel : ContractApprovalViewModel,
    private val request : r_2
 ) {
    /**
     * Every outcome clears isActivitiesLoading, so the loading state ends whether the call
     * succeeds, fails or never reaches the server.
     */
    suspend operator fun invoke() {

        when (val response = viewModel.activityRepo.fetchSessionDetail(
            request, viewModel.contractId, viewModel.requestId
        )) {

            is ApiResponse.Success -> {
                // On success the contract details are loaded again so the screen reflects the
                // approval.
                viewModel.loadContractDetails()
                viewModel.responseMessage.showMessage(null, "Approved Successfully")
                viewModel.isActivitiesLoading.value = false
            }

            is ApiResponse.Error -> {
                viewModel.isWorkflowLoading.value = true
                viewModel.responseMessage.showMessage(null, "Approval Failed")
                viewModel.isActivitiesLoading.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.errorMessage.value =
                    AppResources.getString(Res.string.common_network_error)
                viewModel.isActivitiesLoading.value = false
            }
        }
    }
}
