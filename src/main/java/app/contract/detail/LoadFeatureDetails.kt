/*
 * Fetches activity detail for one key and value pair and stores a successful result in
 * pendingItem. Every outcome clears both isLoading and isRefreshing, so no progress indicator
 * stays on after a failure.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class LoadFeatureDetails(
    private val viewModel: RecurringViewModel,
    private val requestKey: String,
    private val requestValue: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.fetchActivityDetail(requestKey, requestValue)) {
            is ApiResponse.Success -> {
                viewModel.pendingItem.value = result.data
                viewModel.isLoading.value = false
                viewModel.isRefreshing.value = false
            }

            is ApiResponse.Error -> {
                // Failures leave pendingItem holding its previous value and report nothing
                // further.
                viewModel.isLoading.value = false
                viewModel.isRefreshing.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
                viewModel.isRefreshing.value = false
            }
        }
    }
}
