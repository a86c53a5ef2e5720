/*
 * Asks AuthRepository about a record, parses the success message as ApprovalInfoMessage, and
 * reports whether a workflow exists through onResult. Error and network-failure responses go to
 * their own callbacks.
 */
package sign.flow2

import app.auth5.AuthRepository
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoMessage
import json.JsonParser

class WorkflowExistsChecker(private val apiRepo: AuthRepository) {
    suspend fun checkWorkflowExists(
        userId: String,
        recordId: String,
        onResult: (Boolean) -> Unit,
        onError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        val response = apiRepo.requestRefreshToken(userId, recordId)
        when (response) {
            is ApiResponse.Error -> onError()
            is ApiResponse.NetworkError -> onNetworkError()
            is ApiResponse.Success -> {
                // The message text is parsed before the try block, so parsing happens outside it.
                val message: ApprovalInfoMessage =
                    JsonParser.fromJson(ApprovalInfoMessage::class.java, response.data.message)
                try {
                    // If workflowExists is null, neither branch runs and no callback fires for the
                    // call; exceptions thrown inside onResult are swallowed.
                    if (message.workflowExists == true) onResult(true)
                    else if (message.workflowExists == false) onResult(false)
                } catch (e: Exception) { }
            }
        }
    }
}
