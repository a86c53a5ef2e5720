/*
 * Fetches approval info for a contract and approval type and updates the view model's flags from
 * the reply. Error replies show a toast and clear the busy flag. On success the JSON message is
 * parsed, and whether a workflow exists decides the path. With a workflow, a pending recall,
 * reject or resubmit is passed to the view model's action handler. Without one, the recall or
 * cancel control is revealed according to the event name.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoMessage
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoResponse
import errorhandling.ErrorViewModel
import json.JsonParser

class ApprovalInfoCoroutine(
    val viewModel: ContractViewModel2,
    val contractId: String,
    val approvalType: String,
    val eventName: String
) {
    suspend operator fun invoke() {
        val contractsRepository = viewModel.apiRepo
        when (val result = contractsRepository.requestRefreshToken(contractId, approvalType)) {
            is ApiResponse.Error -> {
                ErrorViewModel.showToast(
                    result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint
                )
                viewModel.busyFlag.value = false
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.error_network))
                viewModel.busyFlag.value = false
            }

            is ApiResponse.Success -> {
                val info = result.data as ApprovalInfoResponse
                // Parsing sits outside the try, so a malformed message propagates to the caller
                // rather than being swallowed.
                val infoData: ApprovalInfoMessage = JsonParser.fromJson(ApprovalInfoMessage::class.java, info.message)
                try {
                    // Compared with true and false explicitly because the flag is nullable; when
                    // it is null neither branch runs and the busy flag is left as it was.
                    if (infoData.workflowExists == true) {
                        viewModel.busyFlag.value = false
                        // Each pending flag is nullable, so null counts as not pending.
                        if (viewModel.pendingRecall == true || viewModel.pendingReject == true || viewModel.pendingResubmit == true) {
                            viewModel.handleActionResult(eventName, null, false)
                        }
                    } else if (infoData.workflowExists == false) {
                        viewModel.busyFlag.value = false
                        // Recall is checked first, so an event name containing both the recall and
                        // cancel labels reveals only the recall control.
                        if (eventName.contains(
                                AppResources.getFormattedString(
                                    R.string.recall_button,
                                    true
                                )
                            )
                        ) {
                            viewModel.recallVisible.value = true
                        } else if (eventName.contains(
                                AppResources.getFormattedString(
                                    R.string.status_cancel,
                                    true
                                )
                            )
                        ) {
                            viewModel.cancelVisible.value = true
                        }
                        // Uses the contract type name when the live contract and its type are
                        // present, and otherwise falls back to the stored contract name.
                        val name =
                            viewModel.contractLive.value?.contractType?.name
                                ?: viewModel.contractName
                        AppResources.getFormattedString(
                            R.string.approvalOrTerminationHasBeenSubmitted,
                            "\"$name\""
                        )
                    }
                } catch (e: Exception) {
                }
                infoData.workflowExists
            }
        }
    }

}
