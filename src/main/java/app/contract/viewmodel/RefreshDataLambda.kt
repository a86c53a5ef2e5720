/*
 * Fetches negotiation data for a contract amendment and stores it in the view model, with loading
 * raised for the duration of the call. A network error only clears the error screen, and an API
 * error only sets the title; neither touches the stored negotiation.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

class RefreshDataLambda(
    private val vm: ContractViewModel,
    private val contractId: String,
    private val amendmentId: String,
) {
    suspend operator fun invoke() {
        vm.mutableLoading.value = true
        when (
            val result = vm.apiRepository.fetchAccount(
                contractId = contractId,
                amendmentId = amendmentId
            )
        ) {
            is ApiResponse.Success -> {
                vm.errorScreen.value = ErrorScreenDataHolder(false)
                vm.mutableNegotiation.value = result.data
                vm.mutableLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                vm.errorScreen.value = ErrorScreenDataHolder(false)
                vm.mutableLoading.value = false
            }
            is ApiResponse.Error -> {
                // With no error details, the title is set to null.
                vm.mutableTitle.value = result.error.errorDetails?.errorMessage
                vm.mutableLoading.value = false
            }
        }
    }
}
