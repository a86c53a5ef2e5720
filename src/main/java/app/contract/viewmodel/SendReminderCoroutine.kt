/*
 * Sends a reminder for a contract and user and reports the result in dialogFlag: true on success
 * and false on any failure.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.sendreminder.SendReminderData

internal suspend fun sendReminder(
    viewModel: ContractViewModel2,
    sendReminderData: SendReminderData?,
    contractId: String?,
    userDetailsId: String?,
) {
    val response = viewModel.apiRepo.sendReminder(sendReminderData, contractId, userDetailsId)

    when (response) {
        is ApiResponse.Success -> {
            viewModel.dialogFlag.value = true
        }
        is ApiResponse.Error -> {
            viewModel.dialogFlag.value = false
        }
        is ApiResponse.NetworkError -> {
            viewModel.dialogFlag.value = false
            // Only a network error also sets toastText, to the check-connection message. API
            // errors leave it unchanged.
            viewModel.toastText.value = AppResources.getString(R.string.check_network_connection_message)
        }
    }
}
