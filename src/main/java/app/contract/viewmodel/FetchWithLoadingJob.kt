/*
 * Fetches auth data while the view model's isLoading flag is raised. On success the result becomes
 * activeUser. Every response type lowers isLoading again, and on failure activeUser keeps its
 * previous value.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

class FetchWithLoadingJob(private val viewModel: ObligationViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        val response = viewModel.apiRepo.fetchAuthData()
        when (response) {
            is ApiResponse.Success -> {
                viewModel.activeUser.value = response.data
                viewModel.isLoading.value = false
            }

            is ApiResponse.Error -> {
                viewModel.isLoading.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
            }
        }
    }
}
