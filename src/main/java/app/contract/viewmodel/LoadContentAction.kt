/*
 * On a successful fetchAccount call, stores its data in requesterDepartments; failures and a null
 * holder leave it unchanged.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

internal class LoadContentAction(
    private val viewModel: ContractListViewModel,
) {
    suspend fun run() {
        val result = viewModel.apiRepo.fetchAccount()
        if (result is ApiResponse.Success) {
            viewModel.requesterDepartments?.value = result.data
        }
    }
}
