package app.contract.detail

import S6.r_2
import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class DelegateContractAction(
	private val viewModel: ContractApprovalViewModel,
	private val request: r_2
){
	/**
	 * This clears isLoading on every outcome, where approval clears isActivitiesLoading instead.
	 */
	suspend operator fun invoke() {
		when (val response =
			viewModel.activityRepo.fetchSessionRecord(
				request,
				viewModel.contractId,
				viewModel.requestId
			)) {

			is ApiResponse.Success -> {
				// Contract details are loaded again after a successful delegation, before the
				// message is shown.
				viewModel.loadContractDetails()
				viewModel.responseMessage.showMessage(null, "Delegated Successfully")
				viewModel.isLoading.value = false
			}

			is ApiResponse.Error -> {
				viewModel.responseMessage.showMessage(null, "Delegation Failed")
				viewModel.isLoading.value = false

			}

			is ApiResponse.NetworkError -> {
				viewModel.errorMessage.value =
					AppResources.getString(Res.string.common_network_error)
				viewModel.isLoading.value = false
			}
		}
	}
}
