/*
 * Sends the signer lists held by a SignersViewModel to the server and turns the outcome into
 * callbacks and state. run builds the payload from the view model and posts it with saveSigners
 * for the given agreement and request, then branches on the ApiResponse. Success snapshots the
 * lists and calls onSuccess, an error is mapped to a message for onErrorMessage, and a network
 * error calls neither callback. Every branch clears _isAddingCounterparty.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.activity.manageSigners.signerComposableComponents.InvokeOrSetTrueAction
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ShowErrorHandler

internal class SaveSignersAction(
    private val viewModel: SignersViewModel,
    private val agreementId: String,
    private val requestId: String,
    private val onErrorMessage: ShowErrorHandler,
    private val onSuccess: InvokeOrSetTrueAction,
) {
    suspend fun run() {
        val payload = viewModel.buildSaveSignersPayload()
        val response = viewModel.signApiRepo.saveSigners(agreementId, requestId, payload)

        when (response) {
            is ApiResponse.Success<*> -> {
                // The lists are read again after the save returns, so the snapshot holds whatever
                // they contain at that moment rather than the exact payload that was sent.
                viewModel.snapshotSigners(
                    viewModel._interpartySigners.value,
                    viewModel._thirdpartySigners.value,
                    viewModel._representatives.value,
                )
                viewModel._isAddingCounterparty.value = false
                onSuccess()
            }
            is ApiResponse.Error -> {
                // A known message needs both the error code and the exact server text to match;
                // for example code 5017 with other wording falls to the else branch and shows the
                // server's text. Codes 5022 and 5026 lead to the same message.
                when {
                    response.error.errorDetails?.errorCode == "5017" && response.error.APIErrorMessage == "The signing order cannot be less than zero." ->
                        onErrorMessage("Signing order must be valid")
                    response.error.errorDetails?.errorCode == "5022" && response.error.APIErrorMessage == "One or more other party signers already exist as organization users." ->
                        onErrorMessage(AppResources.getString(R.string.add_collaborator_error))
                    response.error.errorDetails?.errorCode == "5026" && response.error.APIErrorMessage == "One or more other party signers already exist as organization users." ->
                        onErrorMessage(AppResources.getString(R.string.add_collaborator_error))
                    response.error.errorDetails?.errorCode == "5023" && response.error.APIErrorMessage == "One or more other party signers already exist as counterparty contacts." ->
                        onErrorMessage(AppResources.getString(R.string.add_signer_error_duplicate_contact))
                    else ->
                        onErrorMessage(response.error.APIErrorMessage ?: "")
                }
                viewModel._isAddingCounterparty.value = false
            }
            is ApiResponse.NetworkError -> {
                // No message is shown for a network failure; only the flag is cleared.
                viewModel._isAddingCounterparty.value = false
            }
        }
    }
}
