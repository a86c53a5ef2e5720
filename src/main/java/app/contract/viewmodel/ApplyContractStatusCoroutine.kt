/*
 * Sends a reminder-link request through the view model's repository for the given payload,
 * contract ID and name, then reports the outcome through view-model state. Every response kind
 * hides the error screen. dialogFlag becomes true only on success and false on either kind of
 * failure, so observers read dialogFlag as the result.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.google.gson.JsonObject

internal suspend fun applyContractStatus(
    viewModel: ContractViewModel2,
    requestpayload: JsonObject?,
    contractId: String?,
    contractName: String?,
) {
    // All three arguments are force-unwrapped, so a null payload, ID or name throws
    // NullPointerException before any request is made.
    val response = viewModel.apiRepo.sendReminderLink(requestpayload!!, contractId!!, contractName!!)
    when (response) {
        is ApiResponse.Success -> {
            viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = false)
            viewModel.dialogFlag.value = true
        }
        is ApiResponse.Error -> {
            viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = false)
            viewModel.dialogFlag.value = false
        }
        is ApiResponse.NetworkError -> {
            viewModel.errorScreen.value = ErrorScreenDataHolder(showScreen = false)
            viewModel.dialogFlag.value = false
        }
    }
}
