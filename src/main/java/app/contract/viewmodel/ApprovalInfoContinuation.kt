/*
 * Calls updateContractStatus for the view model's current contract and amendment and maps each
 * ApiResponse outcome onto view model state. Success clears both busy flags, shows the loader and
 * starts a new amendment load in viewModelScope. An API error shows an error message, and a
 * network error only clears the flags.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.launch

internal class ApprovalInfoContinuation(
    private val viewModel: ContractViewModel2
) {
    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        val response = viewModel.apiRepo.updateContractStatus(contractId, amendmentId)
        when (response) {
            is ApiResponse.Success -> {
                viewModel.busyFlag.postValue(false)
                viewModel.refreshBusy.postValue(false)
                // contractId is read again after the suspending call, so the reload uses whatever
                // id the view model holds at that moment.
                val latestContractId = viewModel.contractId
                viewModel.loaderVisible.value = true
                viewModel.viewModelScope.launch {
                    LoadContractAmendmentLambda(viewModel, latestContractId, false).invoke()
                }
            }

            is ApiResponse.Error -> {
                viewModel.busyFlag.postValue(false)
                viewModel.refreshBusy.postValue(false)
                viewModel.errorVisible.value = true
                viewModel.errorText.value = AppResources.getString(2131953299)
            }

            is ApiResponse.NetworkError -> {
                viewModel.busyFlag.postValue(false)
                viewModel.refreshBusy.postValue(false)

            }

        }
    }
}
