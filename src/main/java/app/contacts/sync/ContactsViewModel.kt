package app.contacts.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import app.signing2.ListMapperD
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers

class ContactsViewModel: ViewModel() {

    var pageIndex:Int = 0

    var ownerId:String = ""


    val networkState:MutableLiveData<NetworkState> = MutableLiveData()

    var contacts: LiveData<out Any?> = MutableLiveData()
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    init {

        // The database instance is obtained from the SDK context. The result is discarded; only
        // the call matters.
        SignUtils2.getInstance().let {
            ZSSDKDatabase.provider.getInstance(it.getContext())
        }

        // Cache clearing is launched and not awaited, so it can overlap the contact fetch.
        CoroutineLauncher.launch(
                viewModelScope,
                block = { ContactsSyncCoroutine(this@ContactsViewModel) })

        when{
            !hasWifiOrMobileConnection()-> {
                networkState.value = NetworkState.NO_INTERNET
            }
            else -> {
                // Loading is set synchronously before the fetch. The fetch later posts success or
                // error with the same page tag.
                networkState.value = NetworkState.loading(page = "get_contact_list")
                CoroutineLauncher.launch(
                        viewModelScope,
                        Dispatchers.IO, block = { ContactListFetchCoroutine(this@ContactsViewModel) })
            }
        }

        // Replaces the placeholder with the local table's LiveData mapped through ListMapperD.
        // Rows come from the database, not the fetch response.
        contacts = repository.database.fifthDao().getAll().map(ListMapperD)

    }

}
