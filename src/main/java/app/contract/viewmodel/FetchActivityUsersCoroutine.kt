package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.filteractivityuser.FilterActivityUsersResponse

internal suspend fun fetchActivityUsers(viewModel: ContractActivityViewModel) {
    // Only success clears isLoading; either failure leaves loading and the user list as they were.
    when (val response = viewModel.apiRepo.fetchAuthDataByToken(viewModel.contractId)) {
        is ApiResponse.Success -> {
            viewModel.activityUsers.value = (response.data as FilterActivityUsersResponse).activityusers
            viewModel.isLoading.value = false
        }
        is ApiResponse.Error, is ApiResponse.NetworkError -> {
        }
    }
}
