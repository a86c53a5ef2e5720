/*
 * Sends the payload through updateSignerDetails for one contract amendment. It runs the success or
 * failure callback depending on the result, and it clears the owner's _isSavingSigners flag in
 * every outcome.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.google.gson.JsonObject

class ActionResponseLambda(
    private val owner: SignersViewModel,
    private val contractId: String,
    private val amendmentId: String,
    private val payload: JsonObject,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun invoke() {
        val viewModel = owner
        when (val result = viewModel.signApiRepo.updateSignerDetails(payload, contractId, amendmentId)) {
            is ApiResponse.Success -> {
                onSuccess.invoke()
                viewModel._isSavingSigners.value = false
            }
            is ApiResponse.Error -> {
                onFailure.invoke()
                viewModel._isSavingSigners.value = false
            }
            is ApiResponse.NetworkError -> {
                // A network error runs neither callback; only the saving flag is cleared.
                viewModel._isSavingSigners.value = false
            }
        }
    }
}
