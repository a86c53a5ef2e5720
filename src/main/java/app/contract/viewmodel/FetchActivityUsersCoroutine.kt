package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.filteractivityuser.FilterActivityUsersResponse

internal suspend fun fetchActivityUsers(viewModel: ContractActivityViewModel) {
    // Only success clears loading4; either failure leaves loading and the user list as they were.
    when (val response = viewModel.apiRepo.fetchAuthDataByToken(viewModel.contractId)) {
        is ApiResponse.Success -> {
            viewModel.activityUsers.value = (response.data as FilterActivityUsersResponse).activityusers
            viewModel.loading4.value = false
        }
        is ApiResponse.Error, is ApiResponse.NetworkError -> {
        }
    }
}
