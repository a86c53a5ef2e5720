package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ObligationStatusUpdateHandler(
    private val viewModel: ItemViewModel,
    private val request: S6.r_2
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
                    viewModel.successFlag.k(true)
                }

                // busyFlag is cleared in every branch, so the busy state always ends.
                viewModel.busyFlag.k(false)
            }

            is ApiResponse.Error -> {

                // Only the message is posted; a missing errorDetails posts null.
                viewModel.errorMessage.k(
                    response.error.errorDetails?.errorMessage
                )

                viewModel.busyFlag.k(false)
            }

            is ApiResponse.NetworkError -> {

                viewModel.errorMessage.k(
                    AppResources.getString(R.string.network_connection_error)
                )

                viewModel.busyFlag.k(false)
            }
        }
    }
}
