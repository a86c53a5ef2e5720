/*
 * Runs one repository request for an entity and module, parses the approval info in the reply, and
 * picks the contract view model's next step from it. An error or network failure shows a toast and
 * clears submitFlag. When a workflow exists, a pending recall, reject or resubmit is resumed
 * through handleActionResult, with requestType as its source. When none exists, the draft is
 * either completed or, for stages that are finished or in one of the listed states, the renew
 * option is shown. negotiatedFlag is set at the end of the success branch.
 */
package app.contract.viewmodel

import app.R
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoMessage
import contract.status.ContractStatuses
import json.JsonParser

internal class ApprovalInfoFetcher(
    private val viewModel: ContractViewModel2,
    private val entityId: String,
    private val moduleName: String,
    private val requestType: String
) {

    suspend fun fetch() {
        val response = viewModel.apiRepo.requestRefreshToken(entityId, moduleName)
        when (response) {
            is ApiResponse.Error -> {
                viewModel.showToast(response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint)
                viewModel.submitFlag.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.showToast(AppResources.getString(R.string.no_connection))
                viewModel.submitFlag.value = false
            }

            is ApiResponse.Success -> {
                val responseObject = response.data
                val source = requestType
                val data = JsonParser.fromJson(
                    ApprovalInfoMessage::class.java,
                    responseObject.message
                )
                try {
                    // A null workflowExists matches neither branch, so nothing changes here and
                    // only negotiatedFlag is set below.
                    if (data.workflowExists == true) {
                        viewModel.submitFlag.value = false
                        // Any one pending flag is enough; handleActionResult receives null and
                        // false as its other two arguments.
                        if (viewModel.pendingRecall == true || viewModel.pendingReject == true
                            || viewModel.pendingResubmit == true
                        ) {
                            viewModel.handleActionResult(source, null, false)
                        }
                    } else if (data.workflowExists == false) {
                        viewModel.submitFlag.value = false
                        // The draft is completed only when the stage is not already draft-complete
                        // and is none of the four named stages. For example, "renewal-draft" falls
                        // to the else branch and shows renew instead.
                        if (!ContractStatuses.isDraftComplete(viewModel.stageApiName)
                            && viewModel.stageApiName != "renewal-draft"
                            && viewModel.stageApiName != "extension-draft"
                            && viewModel.stageApiName != "approval-recalled"
                            && viewModel.stageApiName != "approval-rejected"
                        ) {
                            viewModel.submitFlag.value = false
                            viewModel.completeDraft()

                        } else {
                            viewModel.renewVisible.value = true
                        }
                    }
                } catch (e: Exception) {
                }
                data.workflowExists
                viewModel.negotiatedFlag.value = true
            }
        }
    }
}
