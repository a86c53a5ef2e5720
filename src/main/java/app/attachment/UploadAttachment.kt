/*
 * Uploads one attachment file through the repository, using the ids stored on the view model, and
 * posts the result on uploadState tagged with requestTag. The progress of the upload goes to the
 * caller's listener.
 */
package app.attachment

import api.ApiUploadProgressListener
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import okhttp3.MultipartBody

class UploadAttachment(
    private val viewModel: AttachmentUploadViewModel,
    private val documentId: String,
    private val callback: ApiUploadProgressListener,
    private val filePart: MultipartBody.Part,
    private val password: String?,
    private val requestTag:String
) {
    suspend operator fun invoke() {
        // Ids that are not set are sent as empty strings. isHost comes from viewModel.isFetching.
        val response = viewModel.repository.uploadAttachment(
            requestId = viewModel.requestId.getOrDefault(""),
            actionId = viewModel.organizationId.getOrDefault(""),
            fieldId = viewModel.fieldId.getOrDefault(""),
            uploadId = documentId,
            password = password,
            filePart = filePart,
            progressListener = callback,
            isHost = viewModel.isFetching
        )
        val uploadState = viewModel.uploadState
        // A response that is neither Success nor Failure posts nothing to uploadState.
        when (response) {
            is Success<*> -> {
                uploadState.postValue(NetworkState.success(response.message, requestTag))
            }

            is Failure -> {
                // The stored attachment goes with the error so the caller still has
                // its data.
                val attachment = viewModel.repository.getAttachment(documentId)
                uploadState.postValue(NetworkState.error(
                    signSDKException = response.e,
                    apiName = requestTag,
                    data = attachment
                ))
            }

            else -> {
            }
        }
    }
}
