/*
 * Submits the selected fields in one call, with optional signature and initials bitmaps and the
 * holder's signatureName, and posts the result tagged "api_save_visible_sign_fields". Because the
 * class is a suspend (CoroutineScope) -> Unit, an instance can be passed directly to a launch as
 * its block.
 */
package app.signing

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import sign.field.model.SignFieldModel

internal class SaveVisibleFieldsCoroutine(
    private val viewModel: DocumentViewModel3,
    private val selectedFields: List<SignFieldModel>,
    private val signatureImage: Bitmap?,
    private val initialsImage: Bitmap?
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val documentName = viewModel.dataHolder.requestId.getOrDefault("")
        val signerRole = viewModel.dataHolder.signerRole.getOrDefault("")
        val signatureName = viewModel.dataHolder.signatureName
        val response = viewModel.apiService.submitVisibleSignature(documentName, signerRole, selectedFields, signatureImage, initialsImage, signatureName)
        with(viewModel.networkState) {
            // selectedFieldId is read after the call returns, so it holds whatever the holder has
            // at that moment; success pairs it with the response data, and failure sends it alone.
            when (response) {
                is Success -> postValue(NetworkState.success(response.message, "api_save_visible_sign_fields", viewModel.dataHolder.selectedFieldId to response.data))
                is Failure -> postValue(NetworkState.error(response.e, "api_save_visible_sign_fields", viewModel.dataHolder.selectedFieldId))
            }
        }
    }
}
