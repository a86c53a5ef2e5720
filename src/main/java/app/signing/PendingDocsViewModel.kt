package app.signing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.NetworkState

/**
 * PendingDocsLoader reads repository from this model and reports its outcome to pendingState.
 */
class PendingDocsViewModel : ViewModel() {
    val repository = ZSSDK.getInstance().getZSSDKRepository()
    val pendingState = MutableLiveData<NetworkState>()

    var status = ""
    var isLoaded = false
    var documentName: String? = null
    var searchKeyword: String = ""
    var isRefreshing = false

    // The signed-status sheet's arguments: its request and the actions the sender disabled.
    var requestId: String? = null
    var isDisableDownloadPdf = false
    var isDisableSendMail = false

    // rb: members SignedStatusFragment, SignedDocListCallback use
    /** The stored pending documents, mapped for display, once get_pending_doc has succeeded. */
    val pendingDocs = MutableLiveData<List<com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails>?>()
}
