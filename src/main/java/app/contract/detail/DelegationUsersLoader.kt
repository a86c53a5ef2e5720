/*
 * Loads the delegation users for the view model's contractId into _delegationUsers. An Error is
 * ignored, while a NetworkError sets _errorMessage from a string resource.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources

class DelegationUsersLoader(
    private val viewModel: ContractApprovalViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Implementing the suspending function type lets the loader be passed where a block taking a
     * CoroutineScope is expected; the scope itself is unused.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val response = viewModel.activityRepo.getDelegationUsers(viewModel.contractId)
        when (response) {
            is ApiResponse.Success -> viewModel._delegationUsers.value = response.data.users
            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> {
                // connection error message resource
                viewModel._errorMessage.value =
                    AppResources.getString(2131952878)
            }
        }
    }
}
