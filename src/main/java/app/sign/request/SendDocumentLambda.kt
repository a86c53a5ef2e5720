/*
 * Sends a document through the repository and publishes the result on the view model's network
 * state under the given action name. On failure it attaches the document involved, so the error
 * state can refer to it.
 */
package app.sign.request

import okhttp3.MultipartBody.Part as FilePart
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

class SendDocumentLambda(
    private val viewModel: RequestViewModel,
    private val documentId: String?,
    private val requestId: String?,
    private val fieldSpec: FilePart?,
    private val fallbackId: String?,
    private val activity: ZSSDKCreatorActivity,
    private val actionName: String,
) {
    suspend fun invoke() {
        val response = viewModel.repository.sendDocument(
            documentId,
            requestId,
            fieldSpec,
            fallbackId,
            activity,
        )
        when (response) {
            is Success -> viewModel.networkState.value = NetworkState.success(
                response.message,
                actionName,
            )
            is Failure -> {
                // The failure's data is used when present; otherwise the document is looked up by
                // fallbackId, and the result may still be null.
                var doc = response.data as DomainUploadDocumentModel?
                if (doc == null) doc = viewModel.repository.getUploadDocument(fallbackId)
                viewModel.networkState.value = NetworkState.error(response.e, actionName, doc)
            }
            else -> {}
        }
    }
}
