package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zoho.common.errorhandler.ApiResponse

class LoadPageLambda(private val viewModel: ObligationViewModel,
                     private val requestId: String, private val requestType: String) {
     suspend operator fun invoke() {
        // LiveData.value must be set on the main thread, so call this from a main-dispatcher
        // coroutine.
        viewModel.isLoading.value = true
        when(val result = viewModel.apiRepo.getObligations(requestId, requestType)) {
            is ApiResponse.Error -> {
                viewModel.isLoading.value = false
            }
            is ApiResponse.NetworkError -> { // do nothing
               }
            is ApiResponse.Success -> {
                (viewModel.obligationDataLiveData as MutableLiveData).value = result.data
                // Data is published before loading is cleared.
                viewModel.isLoading.value = false
            }
        }
    }
}
