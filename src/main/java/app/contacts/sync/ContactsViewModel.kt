package app.contacts.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import android.content.ContentResolver
import app.database.toDomainUserContacts
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ZSSDKChipsView
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactsViewModel: ViewModel() {

    var pageIndex:Int = 0

    var ownerId:String = ""


    val networkState:MutableLiveData<NetworkState> = MutableLiveData()

    var contacts: LiveData<List<DomainUserContact>> = MutableLiveData()
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    init {

        // The database instance is obtained from the SDK context. The result is discarded; only
        // the call matters.
        SignUtils2.getInstance().let {
            ZSSDKDatabase.provider.getInstance(it.applicationContext)
        }

        // Cache clearing is launched and not awaited, so it can overlap the contact fetch.
        viewModelScope.launch(
                block = { ContactsSyncCoroutine(this@ContactsViewModel) })

        when{
            !hasWifiOrMobileConnection()-> {
                networkState.value = NetworkState.NO_INTERNET
            }
            else -> {
                // Loading is set synchronously before the fetch. The fetch later posts success or
                // error with the same page tag.
                networkState.value = NetworkState.loading(apiName = "get_contact_list")
                viewModelScope.launch(
                        Dispatchers.IO, block = { ContactListFetchCoroutine(this@ContactsViewModel) })
            }
        }

        // Replaces the placeholder with the local table's LiveData mapped through ListMapperD.
        // Rows come from the database, not the fetch response.
        contacts = repository.database.userContactDao().getContacts().map { it.toDomainUserContacts() }

    }

    /** The request whose document the sheet mails; the mail call reads it as [ownerId]. */
    var requestId: String
        get() = ownerId
        set(value) {
            ownerId = value
        }

    /** Adds the device's e-mail contacts to the contacts table (after the contacts permission). */
    fun reloadContacts(contentResolver: ContentResolver) {
        viewModelScope.launch(Dispatchers.IO) { ContactsSaveCoroutine(this@ContactsViewModel, contentResolver) }
    }

    /** The sheet's submit calls the mail through the view model itself. */
    fun getSampleRepository(): ContactsViewModel = this

    /** Mails the document to the chips' addresses; the result comes back on [networkState] under the event tag. */
    suspend fun getMailOwnerContacts(mailIds: Array<ZSSDKChipsView.ChipSpan>, event: String) =
        MailOwnerFetchCoroutine(this, mailIds)
}
