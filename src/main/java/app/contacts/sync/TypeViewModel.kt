package app.contacts.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The type sheet's model, as ContactsLoadViewModel is the folder sheet's: it refreshes the account's
 * request types into the database (the sheet observes them there) and keeps the list the search filters.
 */
class TypeViewModel : ViewModel() {

    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    val types = ArrayList<DomainRequestType>()

    /** The search reads the same list under this name. */
    val typeList: ArrayList<DomainRequestType> get() = types

    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    init {
        if (!hasWifiOrMobileConnection()) {
            networkState.value = NetworkState.NO_INTERNET
        } else {
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) { repository.fetchRequestTypes() }
                    networkState.value = NetworkState.LOADED
                } catch (e: ZSSDKFailureException) {
                    networkState.value = NetworkState.error(e)
                }
            }
        }
    }
}
