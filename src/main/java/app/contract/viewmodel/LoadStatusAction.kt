/*
 * On a successful fetchProfile call, stores its data in requesterNames; failures and a null holder
 * leave it unchanged.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

internal class LoadStatusAction(
    private val viewModel: ContractListViewModel,
) {
    suspend fun run() {
        val result = viewModel.apiRepo.fetchProfile()
        if (result is ApiResponse.Success) {
            viewModel.requesterNames?.value = result.data
        }
    }
}
