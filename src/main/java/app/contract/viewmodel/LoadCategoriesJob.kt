package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

suspend fun loadCategories(viewModel: ObligationViewModel) {
    viewModel.isLoading.value = true
    // Error responses clear isLoading and are otherwise dropped here; only a success stores the
    // categories.
    when (val response = viewModel.apiRepo.fetchDefault()) {
        is ApiResponse.Error -> viewModel.isLoading.value = false
        is ApiResponse.NetworkError -> viewModel.isLoading.value = false
        is ApiResponse.Success -> {
            viewModel.categoryList.value = response.data
            viewModel.isLoading.value = false
        }
    }
}
