/*
 * Starts a request-folder load as soon as the view model is built and exposes progress on
 * networkState. With no connection it sets NO_INTERNET and skips the load. Clearing the view model
 * cancels any load still running.
 */
package app.contacts.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ContactsLoadViewModel: ViewModel() {

    val networkState:MutableLiveData<NetworkState> = MutableLiveData()

    val folders = ArrayList<DomainRequestFolder>()
    /**
     * Its own scope runs on Main so the load can set networkState directly, and SupervisorJob
     * keeps one failed child from cancelling the scope.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    init {
        when{
            !hasWifiOrMobileConnection()-> {
                networkState.value = NetworkState.NO_INTERNET
            }
            else -> {
                viewModelScope.launch(
                     block = { ContactsLoadCoroutine(this@ContactsLoadViewModel) })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
