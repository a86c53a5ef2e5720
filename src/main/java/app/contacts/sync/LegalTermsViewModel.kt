package app.contacts.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.signing2.SignRepository
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Job

/**
 * State of the legal-terms sheet (LegalTermsFragment): the guest's access code and the sheet's
 * button choices from its arguments, and the fetch of the terms, posted to [networkState].
 */
class LegalTermsViewModel : ViewModel() {
    var accessCode: String = ""
    var positiveButtonText: String? = null
    var showCancelButton = false
    var isFromSms = false
    val networkState = MutableLiveData<NetworkState>()
    /** The running fetch; a new fetch cancels it first. */
    var job: Job? = null
    val repository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()
}
