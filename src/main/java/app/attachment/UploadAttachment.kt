package app.attachment

import app.fragment.AttachmentFragment
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

class UploadAttachment(
    private val viewModel: AttachmentUploadViewModel,
    private val documentId: String,
    private val callback: AttachmentFragment.FilePart,
    private val activity: ZSSDKAttachmentActivity,
    private val fieldId: String,
    private val requestTag:String
) {
    suspend operator fun invoke() {
        // Request, organization and field ids fall back to an empty string when unset on the view
        // model.
        val response = viewModel.repository.uploadAttachment(
            requestId = getOrDefault(viewModel.requestId, ""),
            organizationId = getOrDefault(viewModel.organizationId, ""),
            fieldId = getOrDefault(viewModel.fieldId, ""),
            documentId = documentId,
            activity = activity,
            callback = callback,
            attachmentFieldId = fieldId
        )
        val uploadState = viewModel.uploadState
        // Responses that are neither Success nor Failure post no state.
        when (response) {
            is Success<*> -> {
                uploadState.value = NetworkState.success(response.message, requestTag)
            }

            is Failure -> {
                // The stored attachment for this field goes with the error so the caller still has
                // its data.
                val attachment = viewModel.repository.getAttachment(fieldId)
                uploadState.value = NetworkState.error(
                    exception = response.e,
                    type = requestTag,
                    data = attachment
                )
            }

            else -> {
            }
        }
    }
}
