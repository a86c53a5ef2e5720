/*
 * Fetches approval info for the current contract and amendment, parses its message JSON into
 * ApprovalInfoMessage and branches on whether a workflow exists. With a workflow it fills the step
 * title, message and action label, records the pending action in lastWorkflowAction and keeps
 * submission off. Without one it completes the draft at once. Every outcome clears busyFlag, and
 * failures show a toast and set submitFlag false.
 */
package app.contract.viewmodel

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoMessage
import errorhandling.ErrorViewModel
import json.JsonParser

internal class ApprovalInfoLoadContinuation(
    private val viewModel: ContractViewModel2

) {
    suspend operator fun invoke() {
        val contractId = viewModel.contractId
        val amendmentId = viewModel.amendmentId
        val response = viewModel.apiRepo.getApprovalInfo(contractId, amendmentId)
        when (response) {
            is ApiResponse.Success -> {
                val messages = JsonParser.fromJson(ApprovalInfoMessage::class.java,response.data.message)
                // workflowExists is compared with true and false explicitly, so a null value takes
                // neither branch and only busyFlag is cleared.
                if (messages.workflowExists == true) {
                    viewModel.stepFlag.value = true
                    viewModel.workflowTitle.value = AppResources.getString(2131951894)
                    // The loaded contract's type name comes first and contractName second; if both
                    // are null the message is formatted with an empty string.
                    val name = viewModel.contractLive.value?.contractType?.name ?: viewModel.contractName

                    viewModel.workflowMessage.value = AppResources.getFormattedString(2131953296, name?:"")


                    viewModel.actionLabel.value = AppResources.getString(2131952969)
                    viewModel.lastWorkflowAction = "SKIP NEGOTIATION FROM DRAFT COMPLETED"
                    viewModel.submitFlag.value = false
                }
                else if(messages.workflowExists == false){
                    viewModel.completeDraftContract()
                }
                viewModel.busyFlag.value = false

            }

            is ApiResponse.Error -> {
                // Message and hint are joined with a space; a null part is concatenated as the
                // text null.
                ErrorViewModel.showToast(response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint)
                viewModel.busyFlag.value = false
                viewModel.submitFlag.value = false
                viewModel.submitFlag.value = false



            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(2131952879))
                viewModel.busyFlag.value = false
                viewModel.submitFlag.value = false
                viewModel.submitFlag.value = false
            }

        }
    }

}
