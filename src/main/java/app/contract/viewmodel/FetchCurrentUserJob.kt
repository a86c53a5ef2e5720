package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

class FetchCurrentUserJob(
    private val viewModel: ObligationViewModel,
    private val contractId: String?,
    private val userId: String?
) {

    suspend operator fun invoke() {
        // Without both ids there is nothing to ask for, and the previous value stays.
        if (contractId == null || userId == null) return

        val response = viewModel.apiRepo.fetchCredentials2(contractId, userId)

        when (response) {

            is ApiResponse.Success -> {
                // If contractUsers is null the fetched user is dropped; on Error or NetworkError
                // the previous value stays.
                viewModel.contractUsers?.value = response.data.currentcontractuser
            }

            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> Unit
        }
    }
}
