package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class DelegationUsersLoader(
    private val viewModel: ContractApprovalViewModel
) {
    /**
     * Error responses leave both fields untouched; only a network failure sets a message, and a
     * later success does not clear it.
     */
    suspend operator fun invoke() {
        val response = viewModel.activityRepo.fetchByIdentifier(viewModel.contractId)
        when (response) {
            is ApiResponse.Success -> viewModel.delegationUsers.value = response.data.users
            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> {
                // connection error message resource
                viewModel.delegationErrorMessage.value =
                    AppResources.getString(2131952878)
            }
        }
    }
}
