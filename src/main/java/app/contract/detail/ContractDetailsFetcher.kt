/*
 * Requests one contract's details through the view model's repository and copies the first
 * contract of a successful response into the view model's state; every response kind ends by
 * clearing the loading flag.
 */
package app.contract.detail

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails

/**
 * Loads the basic details of a contract and publishes them on the view model.
 */
class ContractDetailsFetcher(
  private val viewModel: ContractApprovalViewModel,
  private val contractApiName: String,
) {

  suspend fun fetch() {
    when (val response = viewModel.activityRepo.getContractDetails(contractApiName)) {
      is ApiResponse.Success -> {
        val data = response.data
        // Index 0 throws on an empty contracts list; refreshing is true only when that contract's
        // isActive equals 5.
        viewModel._isRefreshing.value = data.contracts[0].isActive == 5
        viewModel._approvalContracts.value = data.contracts
        viewModel._selectedContract.value = data.contracts[0]
        val id = data.contracts[0].resourceId
        viewModel.currentUserName = data.contracts[0].owner.displayName
        viewModel._isLoading.value = false
      }

      is ApiResponse.Error -> {
        viewModel.handleApiError(response)
        viewModel._isLoading.value = false
      }

      is ApiResponse.NetworkError -> {
        viewModel._isLoading.value = false
      }
    }
  }
}
