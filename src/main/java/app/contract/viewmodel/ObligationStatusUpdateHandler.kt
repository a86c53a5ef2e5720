/*
 * Sends a status request for the item view model's contract id and api name. The result is
 * reported through resultData, errorMessage and isLoading, and isLoading is reset in every branch.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class ObligationStatusUpdateHandler(
    private val viewModel: ItemViewModel,
    private val request: com.google.gson.JsonObject
) {

    suspend fun invoke() {

        val primary = viewModel.contractId
        val secondary = viewModel.apiName

        // If either id is null, requireNotNull throws IllegalArgumentException before the request
        // is made, so no branch runs.
        when (val response = viewModel.apiRepo.fetchProfileFor(
            request,
            requireNotNull(primary),
            requireNotNull(secondary)
        )) {

            is ApiResponse.Success -> {

                val type = response.data.Type

                // resultData is set only when Type equals "success" in any case, such as
                // "SUCCESS". Any other value leaves it unchanged.
                if (type.equals("success", ignoreCase = true)) {
                    viewModel.resultData.setValue(true)
                }

                viewModel.isLoading.setValue(false)
            }

            is ApiResponse.Error -> {

                viewModel.errorMessage.setValue(
                    response.error.errorDetails?.errorMessage
                )

                viewModel.isLoading.setValue(false)
            }

            is ApiResponse.NetworkError -> {

                viewModel.errorMessage.setValue(
                    AppResources.getString(R.string.network_connection_error)
                )

                viewModel.isLoading.setValue(false)
            }
        }
    }
}
