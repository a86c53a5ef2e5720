/*
 * Loads obligations for one request into the view model: invoke raises isLoading, asks apiRepo for
 * the data, publishes only a successful result through obligationDataLiveData, and lowers
 * isLoading on every outcome.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zoho.common.errorhandler.ApiResponse

class LoadPageLambda(private val viewModel: ObligationViewModel,
                     private val requestId: String?, private val requestType: String?) {
     suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // A missing id cannot be requested and ends like a failed request.
        if (requestId == null || requestType == null) {
            viewModel.isLoading.value = false
            return
        }
        // Both error branches publish nothing, so observers keep whatever data was shown before.
        when(val result = viewModel.apiRepo.getObligations(requestId, requestType)) {
            is ApiResponse.Error -> {
                viewModel.isLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
               }
            is ApiResponse.Success -> {
                (viewModel.obligationDataLiveData as MutableLiveData).value = result.data
                viewModel.isLoading.value = false
            }
        }
    }
}
