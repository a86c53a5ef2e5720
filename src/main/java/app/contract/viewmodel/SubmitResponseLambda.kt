/*
 * Sends the response request for the view model's current contract and amendment, then updates its
 * busy and result flags. Both busy flags are cleared on every outcome. Success marks the item as
 * expired and reloads the contract details, while an API error shows a fixed failure message.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse

class SubmitResponseLambda(private val vm: ContractViewModel2) {
    suspend operator fun invoke() {
        val contractId = vm.contractId
        val amendmentId = vm.amendmentId
        when (val result = vm.apiRepo.requestResponse(contractId, amendmentId)) {
            is ApiResponse.Success -> {
                vm.refreshBusy.value = false
                vm.busyFlag.value = false
                vm.expiredFlag.value = true
                // The reload runs only after the flags are updated, so it starts with both busy
                // flags already cleared.
                vm.reloadContractDetails(vm.contractId, vm.amendmentId)
            }
            is ApiResponse.NetworkError -> {
                vm.busyFlag.value = false
                vm.refreshBusy.value = false
            }
            is ApiResponse.Error -> {
                vm.busyFlag.value = false
                vm.refreshBusy.value = false
                vm.errorVisible.value = true
                vm.errorText.value = AppResources.getString(R.string.vt_request_approval_failed)
            }
        }
    }
}
