package app.signing

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.FileInfo
import app.signing2.SignRepository
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2

class DocumentViewModel2 : ViewModel() {

    var fileUri: Uri? = null
    var scale = 0F
    /**
     * PhysicalSignedUpload.upload dereferences this with !!, so it must be set first.
     */
    var request: FileInfo? = null
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val pageLimit = 25
    val repository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()
    /**
     * Passed unchanged to the upload; empty until set.
     */
    var signerId: String = ""
    var signerName: String = ""

    // The print-and-sign sheet's arguments (request_name, request_id, action_id, signerEmail).
    var requestName: String = ""
    var requestId: String = ""
    /** The signer's action: the owner's upload sends it as the action the document was signed for. */
    var actionId: String by this::signerId
    var signerEmail: String = ""

    /** Same as scale and request, as the sheet's reset click names them. */
    var documentScale: Float by this::scale
    var signingRequest: FileInfo? by this::request

    /** The owner uploads the document the signer signed on paper, for that request. */
    suspend fun uploadPhysicallySignedDocument(context: Context, requestId: String?) =
        UploadOwnerDocument(this, context, requestId).upload()

    init {
        // The shared instance is only looked up here, its result is not kept.
        SignUtils2.getInstance()
    }
}
