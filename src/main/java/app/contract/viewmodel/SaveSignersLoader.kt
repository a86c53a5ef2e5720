package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.signatureFlow.model.saveSignersPayload.SaveSignersPayload
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ErrorMessageHandler
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SwitchActionRunner
import app.resources.AppResources

/**
 * Saves the signer list for a contract.
 *
 * Callbacks:
 *  - onError receives the error-message string shown to the user.
 *    Two branches:
 *      * errorCode == "5017" + apiErrorMessage ==
 *        AppResources.getString(2131953375) -> override with string 2131953292.
 *      * otherwise -> apiErrorMessage, or "" when it is null.
 *  - onSuccess runs after the saved signer lists are recorded.
 */
internal class SaveSignersLoader(
	private val viewModel: SignersViewModel,
	private val contractId: String,
	private val signerId: String,
	private val onError: ErrorMessageHandler,
	private val onSuccess: SwitchActionRunner
) {

	suspend fun save() {
		val payload: SaveSignersPayload =
			viewModel.buildSaveSignersPayload()

		when (val response = viewModel.signApiRepo.saveSigners(contractId, signerId, payload)) {
			is ApiResponse.Error -> {
				val errorDetails = response.error.errorDetails
				if (errorDetails?.errorCode == "5017" && response.error.APIErrorMessage == AppResources.getString(2131953375)) {
					onError.invoke(AppResources.getString(2131953292))
				} else {
					onError.invoke(response.error.APIErrorMessage ?: "")
				}
				viewModel._isAddingCounterparty.value = false
			}

			is ApiResponse.NetworkError -> {
				viewModel._isAddingCounterparty.value = false
			}

            is ApiResponse.Success<*> -> {
				// Record the signer lists that were just saved.
				viewModel.snapshotSigners(
					viewModel._interpartySigners.value,
					viewModel._thirdpartySigners.value,
					viewModel._representatives.value
				)
				viewModel._isAddingCounterparty.value = false
				onSuccess.invoke()
			}
		}
	}
}
