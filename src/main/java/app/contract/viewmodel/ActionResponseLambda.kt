package app.contract.viewmodel

import app.contract.ui2.DelegatingAction
import app.contract.ui2.ToggleRunner
import com.zoho.common.errorhandler.ApiResponse
import com.google.gson.JsonObject

class ActionResponseLambda(
    private val owner: SignersViewModel,
    private val contractId: String?,
    private val amendmentId: String?,
    private val payload: JsonObject,
    private val onSuccess: DelegatingAction,
    private val onFailure: ToggleRunner,
) {
    suspend fun invoke() {
        val viewModel = owner
        // isSavingSigners is cleared in every branch; a network error calls neither callback.
        when (val result = viewModel.apiRepo.updateSignerDetails(payload, contractId, amendmentId)) {
            is ApiResponse.Success -> {
                onSuccess.invoke()
                viewModel.isSavingSigners.value = false
            }
            is ApiResponse.Error -> {
                onFailure.invoke()
                viewModel.isSavingSigners.value = false
            }
            is ApiResponse.NetworkError -> {
                viewModel.isSavingSigners.value = false
            }
        }
    }
}
