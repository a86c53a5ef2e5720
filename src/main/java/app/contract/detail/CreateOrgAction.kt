/*
 * Sends the org name and domain through the repository. Every result ends loading, an Error is
 * also passed to handleError, and a NetworkError ends loading without reporting anything.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class CreateOrgAction(
    private val viewModel: ContractApprovalViewModel,
    private val orgName: String?,
    private val orgDomain: String?
) {
    suspend operator fun invoke() {
        val result = viewModel.activityRepo.fetchByPair(orgName, orgDomain)
        when (result) {
            is ApiResponse.Success -> viewModel.isLoading.value = false
            is ApiResponse.Error -> {
                viewModel.handleError(result)
                viewModel.isLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                viewModel.isLoading.value = false
            }
        }
    }
}
