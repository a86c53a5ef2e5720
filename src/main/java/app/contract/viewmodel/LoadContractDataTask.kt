/*
 * Calls the non-member or the default data request, chosen by ContractStatuses.isMember on
 * contractId; success data goes into contractTypesFilter, and any other result leaves it
 * unchanged.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import contract.status.ContractStatuses

internal suspend fun loadContractData(contractId: String?, viewModel: ContractListViewModel) {
    val finalResult = if (!ContractStatuses.isMember(contractId)) {
        viewModel.apiRepo.fetchNonMemberData()
    } else {
        viewModel.apiRepo.fetchDefault2()
    }

    when (finalResult) {
        is ApiResponse.Success -> {
            viewModel.contractTypesFilter?.value = finalResult.data
        }
        else -> { }
    }
}
