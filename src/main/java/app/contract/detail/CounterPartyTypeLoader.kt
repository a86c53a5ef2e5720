/*
 * Looks up counterparties by id and writes the type name of the first returned entry into comment.
 * Errors and network failures leave comment unchanged.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse

class CounterPartyTypeLoader(
    private val viewModel: ContractApprovalViewModel,
    private val counterPartyId: String?
) {
    suspend operator fun invoke() {
        when (val response = viewModel.activityRepo.fetchFromUrl(counterPartyId)) {
            is ApiResponse.Success -> {
                viewModel.comment.value =
                    response.data.counterparties[0].counterPartyType.name
            }
            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> Unit
        }
    }
}
