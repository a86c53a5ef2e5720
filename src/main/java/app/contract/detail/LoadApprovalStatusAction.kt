/*
 * Fetches the approval status for the current contract request and decides whether the action
 * buttons are enabled. A successful response carries JSON in its message, which is parsed into
 * total and resolved counts. Every outcome clears the activities loading flag, and a non-200
 * status leaves the buttons untouched.
 */
package app.contract.detail

import com.google.gson.Gson
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.draftcomplete.ApprovalModel
import app.resources.AppResources

class LoadApprovalStatusAction(
	private val viewModel : ContractApprovalViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {

		when (val response =
			viewModel.activityRepo.fetchRecordByCode(viewModel.contractId, viewModel.requestId)) {

			is ApiResponse.Success -> {
				val resultValue = response.data.message

				// The message carries the approval counts as JSON
				val statusData = try {
					Gson().fromJson(resultValue, ApprovalModel::class.java)
				} catch (e: Exception) {
					null
				}

				if (response.data.status == 200) {

					if (statusData == null) {
						val error = AppResources.getString(R.string.disable_common_no_group)

						viewModel.errorMessage.value = error
					} else {

						// When all approvals are resolved, for example total 3 and resolved 3, the
						// buttons are enabled with no counts. With total 3 and resolved 1, or a
						// null total, both counts are passed.
						if (statusData.total != null && statusData.total - statusData.resolved!! == 0) {

							viewModel.updateActionButtons(true, null, null)
						} else {
							viewModel.updateActionButtons(
								false,
								statusData.total,
								statusData.resolved
							)
						}
					}
				}
				viewModel.isActivitiesLoading.value = false
			}

			is ApiResponse.Error -> {
				viewModel.errorMessage.value =
					AppResources.getString(R.string.disable_common_no_group)
				viewModel.isActivitiesLoading.value = false
			}

			is ApiResponse.NetworkError -> {
				viewModel.errorMessage.value =
					AppResources.getString(R.string.common_network_error)
				viewModel.isActivitiesLoading.value = false
			}
		}
	}
}
