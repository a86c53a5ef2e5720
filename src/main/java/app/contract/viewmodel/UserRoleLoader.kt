package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import contract.status.ContractStatuses

/**
 * Loads the counterparty list for the given input.
 *
 * The branch:
 *  - `ContractStatuses.isMember(input)` is true -> `fetchDefault3`.
 *  - otherwise -> `fetchDefaultCredentials`.
 *
 * Result is written to `counterPartyList`. `ApiResponse.Error` and
 * `ApiResponse.NetworkError` are silent no-ops.
 */
internal class UserRoleLoader(
    private val input: String?,
    private val viewModel: ContractListViewModel
) {

    suspend fun load() {
        when (val response = if (!ContractStatuses.isMember(input)) {
            viewModel.apiRepo.fetchDefaultCredentials()
        } else {
            viewModel.apiRepo.fetchDefault3()
        }) {
            is ApiResponse.Success -> {
                viewModel.counterPartyList?.setValue(response.data)
            }

            is ApiResponse.Error -> {
                // Errors are ignored.
            }

            is ApiResponse.NetworkError -> {
                // Errors are ignored.
            }
        }
    }
}
