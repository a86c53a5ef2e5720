/*
 * Refreshes the renewal and extension lists of a RenewalViewModel. It sets the busy flags, then in
 * one coroutine fetches renewals and then extensions, one after the other. Each response either
 * fills its LiveData or goes to the view model's error handlers. After both are applied, the lists
 * are filtered and isLoading is set from whether they are empty.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.launch

/**
 * isFetching is always set here, while isSubmitting is set only when showLoading is true.
 */
fun renewalRequestJob(viewModel: RenewalViewModel, showLoading: Boolean, contractId: String) {
    viewModel.isFetching.value = true
    if (showLoading) {
        viewModel.isSubmitting.value = true
    }

    viewModel.viewModelScope.launch {
        // Renewal Request
        val renewalListResponse = viewModel.apiRepo.fetchByKey(contractId)

        // Renewal Extension
        val extensionListResponse = viewModel.apiRepo.fetchResult(contractId)

        when (renewalListResponse) {
            is ApiResponse.Success -> {
                viewModel.renewalList.value = renewalListResponse.data.renewals
                // Each item overwrites isSuccessShown, so only the last renewal's status counts.
                // For example, statuses 41 then 10 give false. An empty list leaves the flag as it
                // was, and the extension loop below can overwrite it again.
                renewalListResponse.data.renewals.forEach { renewal ->
                    viewModel.isSuccessShown.value = (renewal.systemStatus == 41 || renewal.systemStatus == 42)
                }
                // Only the success branches clear isFetching.
                viewModel.isFetching.value = false
                viewModel.isSubmitting.value = false
            }

            is ApiResponse.Error -> {
                // isSubmitting is cleared on every outcome of the renewal request, but not by the
                // extension branches.
                viewModel.handleError(viewModel, renewalListResponse)
                viewModel.isSubmitting.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.handleNetworkError(viewModel, renewalListResponse)
                viewModel.isSubmitting.value = false
            }
        }

        when (extensionListResponse) {
            is ApiResponse.Success -> {
                viewModel.extensionList.value = extensionListResponse.data.extensions
                extensionListResponse.data.extensions.forEach { extension ->
                    viewModel.isSuccessShown.value = (extension.systemStatus == 41 || extension.systemStatus == 42)
                }
                viewModel.isFetching.value = false
            }

            is ApiResponse.Error -> {
                viewModel.handleError(viewModel, extensionListResponse)
            }

            is ApiResponse.NetworkError -> {
                viewModel.handleNetworkError(viewModel, extensionListResponse)
            }
        }

        // Runs only after both responses have been applied to the view model.
        viewModel.filterRenewalLists()

        // Check if both extension and renewal list are empty
        viewModel.isLoading.value = viewModel.extensionList.value
            .isEmpty() && viewModel.renewalList.value.isEmpty()
    }
}
