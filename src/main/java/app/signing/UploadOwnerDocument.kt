/*
 * Uploads the file described by the view model's request for its signer and publishes the outcome
 * on the view model's networkState under "upload_physically_signed_owner_document". Success
 * carries the returned data and Failure carries the exception.
 */
package app.signing

import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.extension.appendExtensionIfMissing
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

class UploadOwnerDocument(
    private val viewModel: DocumentViewModel2,
    private val context: Context,
    private val documentName: String?
) {
    suspend fun upload() {
        // request must be non-null here. Its path is converted to a string and parsed into the Uri
        // passed as filePath.
        val uri = Uri.parse(viewModel.request!!.path.toString())
        val extension = viewModel.request?.extension.getOrDefault("")
        // With no request name, fileName stays null. Otherwise, appendExtensionIfMissing is given
        // the extension, or "" when there is none.
        val fileName = if (viewModel.request?.name != null) viewModel.request?.name?.appendExtensionIfMissing(
            viewModel.request?.extension.getOrDefault("")
        ) else null
        val result = viewModel.repository.uploadDocument(
            fileExtension = extension,
            fileName = fileName,
            filePath = uri,
            signerID = viewModel.signerId,
            recipientName = viewModel.signerName,
            context = context,
            documentName = documentName,
            )
        val state = viewModel.networkState
        // setValue needs the main thread, so the calling coroutine must resume there after
        // uploadDocument returns.
        when (result) {
            is Success -> {
                state.setValue(
                    NetworkState.Companion.success(
                        result.data,
                        "upload_physically_signed_owner_document"
                    )
                )
            }

            is Failure -> {
                state.setValue(
                    NetworkState.Companion.error(
                        result.e,
                        "upload_physically_signed_owner_document"
                    )
                )
            }
        }
    }
}
