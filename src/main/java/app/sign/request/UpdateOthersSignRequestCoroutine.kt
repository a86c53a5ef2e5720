/*
 * Submits a sign request for others. It narrows the uploads to those already uploaded, reads
 * request type, folder and recipients from the view model, and passes them with its own fields to
 * submitOthersSignRequest. The outcome is posted on networkEvents under the fixed key
 * "updateOthersSignRequest".
 */
package app.sign.request

import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.longOrZero
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class UpdateOthersSignRequestCoroutine(
    val repository: RequestViewModel,
    val uploads: List<DomainUploadDocumentModel>,
    val documentId: String,
    val requestId: String,
    val count: Int,
    val isFolder: Boolean,
    val folderFallback: String,
    val signerName: String,
    val isSelf: Boolean,
    val type: String
) {
    /**
     * Suspending function to submit others sign request using repository function
     * */
    suspend fun execute() {
        // Keeps only uploads whose status is UPLOADED or NEWLY_UPLOADED, in their original order;
        // entries with any other status are not submitted.
        val filteredUploads = uploads.mapNotNull { item: DomainUploadDocumentModel ->
            if (item.status == DocumentUploadStatus.UPLOADED.status || item.status == DocumentUploadStatus.NEWLY_UPLOADED.status) item else null
        }
        // The current recipients value may be null and is passed through unchanged.
        val recipientValues: List<RecipientDetails>? = repository.recipients.value


        // folderFallback is sent only when the selected request id, read as a long, is not -1. For
        // -1 the argument is null; for 0 or 42 it is folderFallback.
        when (val response =
            repository.repository.submitOthersSignRequest(
                repository.requestName,
                uploadList = filteredUploads,
                documentId,
                requestId,
                count,
                isFolder,
                repository.requestType.value?.typeId,
                repository.requestFolder.value?.folderId,
                repository.selectedRequestId.value.longOrZero()
                    .takeIf { it != -1L }?.let { folderFallback },
                signerName,
                isSelf,
                type,
                recipientValues = recipientValues,
                recipientItems = repository.recipientList
            )) {
            is Success<*> -> {

                repository.networkEvents.postValue(
                    NetworkState.success(
                        response.message,
                        "updateOthersSignRequest",
                        response.data
                    )
                )
            }

            is Failure -> {

                // Failure posts the exception without data, and other result types post nothing.
                repository.networkEvents.postValue(
                    NetworkState.error(
                        response.e,
                        "updateOthersSignRequest"
                    )
                )
            }

            else -> {}
        }
    }
}
