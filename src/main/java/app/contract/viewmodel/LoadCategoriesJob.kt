package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

suspend fun loadCategories(viewModel: ObligationViewModel) {
    viewModel.isLoading.value = true
    // Error responses are dropped here and leave isLoading set; only a success stores the
    // categories and clears it.
    when (val response = viewModel.apiRepo.fetchDefault()) {
        is ApiResponse.Error -> {}
        is ApiResponse.NetworkError -> {}
        is ApiResponse.Success -> {
            viewModel.categoryList.value = response.data
            viewModel.isLoading.value = false
        }
    }
}
