/*
 * Fetches contracts for one API name through the repository's fetchSettings and publishes them to
 * the view model. Every response branch ends with loadingStatus set to "Loaded", pairing with the
 * "Loading" set by loadContracts.
 */
package app.dashboard

import com.zoho.common.errorhandler.ApiResponse

internal class LoadContractsLambda(
    private val viewModel: CalendarDetailViewModel,
    private val apiName: String,
    private val contractType: Int,
) {

    suspend operator fun invoke() {
        when (val response1 = viewModel.calendarDetailApiRepoImpl.fetchSettings(apiName)) {
            is ApiResponse.Success -> {
                // Only these four type values set contractsReady; other types leave it as it was.
                if (contractType == 4 || contractType == 6 || contractType == 7 || contractType == 8) {
                    viewModel.contractsReady = true
                }
                viewModel.contracts.value = response1.data.contracts
                viewModel.loadingStatus.value = "Loaded"
                viewModel.isLoaded.value = true
            }

            is ApiResponse.Error -> {
                viewModel.loadingStatus.value = "Loaded"
                viewModel.isLoaded.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.loadingStatus.value = "Loaded"
                viewModel.isLoaded.value = false
            }
        }
    }
}
