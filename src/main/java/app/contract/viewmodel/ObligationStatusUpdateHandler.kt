package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ObligationStatusUpdateHandler(
    private val viewModel: ItemViewModel,
    private val request: com.google.gson.JsonObject
) {

    suspend fun invoke() {

        val primary = viewModel.primaryId
        val secondary = viewModel.secondaryId

        when (val response = viewModel.apiRepo.fetchProfileFor(
            request,
            primary,
            secondary
        )) {

            is ApiResponse.Success -> {

                val type = response.data.type

                // Compared ignoring case; any other type leaves successFlag untouched rather than
                // setting it false.
                if (type.equals("success", ignoreCase = true)) {
                    viewModel.successFlag.setValue(true)
                }

                // busyFlag is cleared in every branch, so the busy state always ends.
                viewModel.busyFlag.setValue(false)
            }

            is ApiResponse.Error -> {

                // Only the message is posted; a missing errorDetails posts null.
                viewModel.errorMessage.setValue(
                    response.error.errorDetails?.errorMessage
                )

                viewModel.busyFlag.setValue(false)
            }

            is ApiResponse.NetworkError -> {

                viewModel.errorMessage.setValue(
                    AppResources.getString(R.string.network_connection_error)
                )

                viewModel.busyFlag.setValue(false)
            }
        }
    }
}
