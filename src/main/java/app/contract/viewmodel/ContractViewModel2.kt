package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import contract.status.ContractStatuses
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ContractViewModel2 {

    private suspend fun SubmitApprovalAction2(complete: String, bottomSheet: Boolean) {
        // The first matching suffix wins, so the entity-label check takes precedence over the
        // final-approver check. Any other value falls through to requestToken.
        val result = when {
            complete.endsWith(
                AppResources.getFormattedString(
                    R.string.amendmentApprovalFlowEntityLabel,
                    true
                )
            ) -> apiRepo.fetchByEmail(contractId, amendmentId)

            complete.endsWith(
                AppResources.getFormattedString(
                    R.string.amendmentDetailsFlowFinalApprover,
                    true
                )
            ) -> apiRepo.requestDataPair(contractId, amendmentId)

            else -> apiRepo.requestToken(contractId, amendmentId)
        }
        handleSubmitResponse(complete, bottomSheet, result, fromSpecialFlow = true)
    }

    /**
     * This path always calls one endpoint; complete and bottomSheet only choose which loader gets
     * cleared.
     */
    private suspend fun SubmitStatusLoader(complete: String, bottomSheet: Boolean) {
        val result = apiRepo.fetchPaged(contractId, amendmentId)
        handleSubmitResponse(complete, bottomSheet, result, fromSpecialFlow = false)
    }

    /**
     * Every outcome clears exactly one loader, picked by the same suffix rules as the dispatch.
     * The bottomSheet flag counts only when neither suffix matches. The success flag ends false on
     * both failure paths and true on success.
     */
    private suspend fun handleSubmitResponse(complete: String, bottomSheet: Boolean, result: ApiResponse<SubmitForApprovalResponse>, fromSpecialFlow: Boolean) {
        when (result) {
            is ApiResponse.Error -> {
                ErrorViewModel.showToast(result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint)

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    // Reached only when neither suffix matched.
                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                isSubmitForApprovalSuccess.value = false
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(app.resources.AppResources.getString(R.string.noInternetConnection))

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                isSubmitForApprovalSuccess.value = false
            }

            is ApiResponse.Success -> {
                onSubmitForApprovalSuccess(data = result.data)
                // The special flow reports success before resetting its loaders, the plain flow after
                if (fromSpecialFlow) isSubmitForApprovalSuccess.value = true

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                if (!fromSpecialFlow) isSubmitForApprovalSuccess.value = true
            }
        }
    }

    private fun fetchContractDataAndRoles(contractId: String, orgId: String) {
        // Roles load in their own coroutine, so refreshContractData starts without waiting for
        // them and their finishing order is not fixed.
        viewModelScope.launch { FetchCurrentUserRolesTask(contractId, orgId) }
        refreshContractData(contractId)
    }

    private suspend fun EnableFlagAction(contractId: String, amendmentId: String) {
        loadContractDetails(contractId, amendmentId, true)
    }


    private suspend fun ApprovalFetchAction(contractId: String, amendmentId: String) {
        when (val result = apiRepo.fetchApiResponseByIds(contractId, amendmentId)) {
            is ApiResponse.Error -> {
                val details = result.error.errorDetails
                // A null apiResponse means no data is on screen yet, so the failure takes the full
                // error screen. Once data exists, only a toast is shown and the loaded data stays.
                // Null errorDetails leaves errorScreenData null.
                if (apiResponse.value == null) {
                    errorScreenData.value = details?.let {
                        ErrorScreenDataHolder(
                            isError = true, details = ErrorDetails(
                                errorMessage = it.errorMessage,
                                errorHint = it.errorHint,
                                errorImage = it.errorImage
                            )
                        )
                    }
                    loadState.value = false
                } else {
                    showToastMessage.value = details?.errorMessage
                    loadState.value = false
                }
            }

            is ApiResponse.NetworkError -> showAmendmentNetworkError(result)
            is ApiResponse.Success -> {
                // The updater gets result.data directly, so it doesn't depend on the apiResponse
                // assignment below.
                viewModelScope.launch { ApprovalStateUpdater(result.data) }
                (apiResponse as MutableLiveData<Any>).value = result.data
                // apiResponse was set on the previous line, so these reads see result.data.
                pendingApprovalCount = apiResponse?.value?.workFLowType
                // Approver text is kept only while the stage is approval pending, and a missing
                // count shows as an empty string. Otherwise it is cleared to null.
                if (ContractStatuses.isApprovalPending(stageApiName))
                    approvertext.value = apiResponse?.value?.approvalCounts ?: ""
                else approvertext.value = null
                loadState.value = false
            }
        }
    }

    private suspend fun StageStatusFetchAction(statusId: String) {
        when (val result = apiRepo.fetchContractStageStatus(statusId, amendmentId)) {
            is ApiResponse.Error -> {}
            is ApiResponse.Success -> {
                result.data
                throw NullPointerException()
            }

            is ApiResponse.NetworkError -> {}
        }
    }
}
