/*
 * Fetches the result for an id and last action and maps each ApiResponse outcome onto the view
 * model's state. Success sets dialogFlag true and a plain error sets it false. A network error
 * posts an ErrorScreenDataHolder with a localized message.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import app.resources.AppResources

class ApiResultHandlerLambda(
    private val viewModel: ContractViewModel2,
    private val id: String,
    private val lastAction: String
) {
    suspend fun invoke() {
        when (val result = viewModel.apiRepo.fetchResultPair(id, lastAction)) {
            is ApiResponse.Success -> {
                viewModel.dialogFlag.value = true
            }
            is ApiResponse.Error -> {
                viewModel.dialogFlag.value = false
            }
            is ApiResponse.NetworkError -> {
                // This branch leaves dialogFlag unchanged and sets showScreen to false, so only
                // the message is filled in.
                viewModel.errorScreen.value = ErrorScreenDataHolder(
                    showScreen = false,
                    errorDetails = ErrorDetails(
                        errorMessage = AppResources.getString(
                            com.zoho.contract.R.string.error_msg_
                        )
                    )
                )
            }
        }
    }
}
