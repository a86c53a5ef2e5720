/*
 * Loads a contract's basic details through exchangeAuthCode and copies the first contract's first
 * amendment into the owner view model. Errors go to showApiError or showNetworkError and hide the
 * loader. On success it records the stage, the amendment id and type, the contracts, the status
 * and the renewability. It then optionally refreshes data, starts a sign-activity update for
 * contract owners, and finally calls updateContractDetails.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import contract.status.ContractStatuses
import kotlinx.coroutines.launch

class LoadContractAmendmentLambda(
    private val owner: ContractViewModel2,
    private val contractId: String,
    private val reloadOptionalData: Boolean,
) {
    suspend fun invoke() {
        val viewModel = owner
        when (val result = viewModel.apiRepo.exchangeAuthCode(contractId)) {
            is ApiResponse.Error -> {
                viewModel.showApiError(result)
                viewModel.loaderVisible.value = false
            }
            is ApiResponse.NetworkError -> {
                viewModel.showNetworkError(result)
                viewModel.loaderVisible.value = false
            }
            is ApiResponse.Success -> {
                val response = result.data as ContractBasicDetails?
                val contracts = response!!.contracts[0]
                val amendment = contracts.amendments!![0]

                viewModel.stageApiNameLive.value = amendment.stage.apiName
                // Type 3 marks the signature as pending and type 4 clears it; any other type
                // leaves the pending state as it was.
                if (amendment.type == 3) {
                    viewModel.updateSignaturePending(true)
                } else if (amendment.type == 4) {
                    viewModel.updateSignaturePending(false)
                }
                // amendmentId must be set here, before refreshContractData and the owner-role
                // update read it.
                viewModel.amendmentId = amendment.id
                viewModel.amendmentTypeLive.value = amendment.type
                viewModel.contractsLive.value = response.contracts
                viewModel.systemStatusCode = contracts.systemStatus
                viewModel.renewableFlag.value = contracts.isRenewable
                viewModel.resetFlag.value = true
                if (reloadOptionalData) {
                    viewModel.refreshContractData(contractId, viewModel.amendmentId, false)
                }
                // The id is captured into a local, so the launched coroutine uses the value
                // current at this point even if the field changes before it runs.
                val amendmentId2 = viewModel.amendmentId
                if (ContractStatuses.hasContractOwnerRole(viewModel.userRoles)) {
                    viewModel.viewModelScope.launch {
                        SignActivityUpdater(
                            viewModel,
                            contractId,
                            amendmentId2,
                        ).run()
                    }
                }
                viewModel.updateContractDetails(response)
            }
        }
    }
}
