/*
 * Delegates the current contract request through the activity repository and reports the result on
 * the view model. The general loading flag is cleared in every branch, and the scope overload
 * simply forwards to the no-argument invoke.
 */
package app.contract.detail

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class DelegateContractAction(
	private val viewModel: ContractApprovalViewModel,
	private val request: JsonObject
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {
		when (val response =
			viewModel.activityRepo.delegate(
				viewModel.contractId.orEmpty(),
				viewModel.requestId.orEmpty(),
				request
			)) {

			is ApiResponse.Success -> {
				viewModel.loadContractDetails()
				viewModel._responseMessage.value = "Delegated Successfully"
				viewModel._isLoading.value = false
			}

			is ApiResponse.Error -> {
				viewModel._responseMessage.value = "Delegation Failed"
				viewModel._isLoading.value = false

			}

			is ApiResponse.NetworkError -> {
				viewModel._errorMessage.value =
					AppResources.getString(2131952878)
				viewModel._isLoading.value = false
			}
		}
	}
}
