package app.signing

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

    init {
        // The shared instance is only looked up here, its result is not kept.
        SignUtils2.getInstance()
    }
}
