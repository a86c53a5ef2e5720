package app.signing

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import sign.field.model.SignFieldModel

internal class SaveImageFieldCoroutine(private val viewModel: DocumentViewModel3, private val fieldInfo: SignFieldModel, private val image: Bitmap, private val fieldIndex: Int) : suspend (CoroutineScope) -> Unit {
    /** The launch's call form: the trailing argument is the completion a coroutine block is built with; the launch supplies its own. */
    constructor(viewModel: DocumentViewModel3, fieldInfo: SignFieldModel, image: Bitmap, fieldIndex: Int, completion: Continuation<*>?) :
        this(viewModel, fieldInfo, image, fieldIndex)

    /** Runs as the block of the launch that starts it. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Absent names, role, signer id and placeholder are sent as empty strings.
        val response = viewModel.apiService.uploadImage(viewModel.dataHolder.requestId.getOrDefault(""), viewModel.dataHolder.signerRole.getOrDefault(""), fieldInfo.signerId.getOrDefault(""), fieldInfo.placeholder.getOrDefault(""), image, true)
        // Both the success and error states carry fieldIndex, so an observer can match the result
        // to its field. This class never changes viewModel.saving.
        when (response) {
            is Success -> viewModel.networkState.postValue(NetworkState.success(response.message, "save_image_field", fieldIndex))
            is Failure -> viewModel.networkState.postValue(NetworkState.error(response.e, "save_image_field", fieldIndex))
        }
    }
}
