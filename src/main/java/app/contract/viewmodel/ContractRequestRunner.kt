/*
 * Sends one request through the SignersViewModel's signApiRepo with the given URL and method, and
 * changes no view model state whatever the response.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

class ContractRequestRunner(
    private val viewModel: SignersViewModel,
    private val requestUrl: String,
    private val httpMethod: String,
) {
    /**
     * Returns only after the request completes, because the repository call suspends.
     */
    suspend fun fetch() {
        viewModel.apply {
            // The response is not used; only the request itself matters here.
            when (val response = signApiRepo.fetchRequestDetails(requestUrl, httpMethod)) {

                is ApiResponse.Error -> {

                }

                is ApiResponse.NetworkError -> {

                }

                is ApiResponse.Success -> {

                }
            }

        }
    }
}
