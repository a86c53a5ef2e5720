/*
 * Picks a repository call from the view model's amendment type (4, 3, or anything else) and
 * applies the response to view-model state. Both kinds of failure show a toast and clear busyFlag.
 * An API error also shows its error code as the title and makes negotiate visible. Success sets
 * pdfFlag and reloads contract details.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.R
import errorhandling.ErrorViewModel

class ContractStatusHandler(private val viewModel: ContractViewModel2) {
    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        // In every branch the contract id is the first argument and the amendment id the second,
        // under whatever parameter names that call uses.
        val result = when (viewModel.amendmentType) {
            4 -> viewModel.apiRepo.refreshSession(
                amendmentId = contractId,
                clientId = amendmentId
            )
            3 -> viewModel.apiRepo.exchangeAuthCodeForUser(
                amendmentId = contractId,
                token = amendmentId
            )
            else -> viewModel.apiRepo.verifyCode(
                contractId = contractId,
                additionalData = amendmentId
            )
        }
        when (result) {
            is ApiResponse.Error -> {
                // The message joins errorMessage and errorHint with a space; a missing detail
                // shows up as the text null.
                ErrorViewModel.showToast(
                    result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint
                )
                viewModel.busyFlag.setValue(false)
                viewModel.titleText.value = result.error.errorDetails?.errorCode
                viewModel.negotiateVisible.value = true
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.user_not_connected))
                viewModel.busyFlag.setValue(false)
            }
            is ApiResponse.Success -> {
                viewModel.pdfFlag.setValue(true)
                viewModel.reloadContractDetails(
                    viewModel.contractId,
                    viewModel.amendmentId
                )
            }
        }
    }
}
