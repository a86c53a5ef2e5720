/*
 * Saves the current request as a template and reports the outcome as a network event tagged
 * save_template. The whole call depends on recipients: the repository is asked to save only when
 * the view model holds a recipients value. The result is then mapped to a success or error event.
 */
package app.sign.request

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class SaveTemplateLambda(
    private val viewModel: RequestViewModel,
    private val documents: List<DomainUploadDocumentModel>,
    private val templateName: String?,
    private val templateDescription: String?,
    private val folderType: Int,
    private val isPublic: Boolean,
    private val sharedWith: String?,
    private val notifyRecipients: Boolean,
    private val templateId: String?,
) {
    suspend fun invoke() {
        // Stays null when recipients are absent, so the when below falls to its empty branch and
        // no event is posted.
        var response: ZSSDKNetworkResponse<*>? = null
        viewModel.recipients.value?.let { recipients ->
            val requestId = viewModel.requestId
            // Only documents that have finished uploading go into the template
            val docs = documents.filter {
                it.status == DocumentUploadStatus.UPLOADED.status ||
                    it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
            }.toMutableList()
            // Request type and folder are passed as null when their values are unset.
            response = viewModel.repository.saveTemplate(
                requestId,
                docs,
                templateName,
                templateDescription,
                folderType,
                isPublic,
                viewModel.requestType.value?.typeId,
                viewModel.requestFolder.value?.folderId,
                sharedWith,
                notifyRecipients,
                templateId,
                recipients,
                viewModel.recipientList,
            )
        }
        // Success forwards the message and data, and failure forwards the exception.
        when (val res = response) {
            is Success<*> -> viewModel.networkEvents.value = NetworkState.success(
                res.message,
                "save_template",
                res.data
            )
            is Failure -> viewModel.networkEvents.value = NetworkState.error(
                res.e,
                "save_template",
            )
            else -> {}
        }
    }
}
