/*
 * Uploads the document a physical signer signed on paper, taken from the view model's current
 * request, and reports the outcome through the view model's network state.
 */
package app.signing

import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.appendExtensionIfMissing
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhysicalSignedUpload(
    private val viewModel: DocumentViewModel2,
    private val context: Context
) {

    /**
     * physical signer document upload
     * */
    suspend fun upload() {
        try {
            // The request must already be set; its uri is parsed again from its string form.
            val _fileUri = Uri.parse(viewModel.request!!.uri.toString())
            // The upload runs on the IO dispatcher; if the repository returns null, a stock upload
            // message becomes the success value.
            val value = withContext(Dispatchers.IO) {
                viewModel.repository.uploadPhysicallySignedDocument(
                    _fileUri, viewModel.request?.extension.getOrDefault(""),
                    viewModel.request?.name?.appendExtensionIfMissing(viewModel.request?.extension.getOrDefault("")), context, viewModel.signerId,
                    viewModel.signerName, viewModel.requestId
                )
            } ?: SignUtils2.getInstance().applicationContext.getString(R.string.upload_physically_signed_signer_document)

            // LiveData value is set directly, so this must resume on the main thread.
            viewModel.networkState.value = NetworkState.success(
                value,
                "upload_physically_signed_signer_document"
            )
        } catch (e: ZSSDKFailureException) {
            viewModel.networkState.value = NetworkState.error(e, "upload_physically_signed_signer_document")
        }
    }
}
