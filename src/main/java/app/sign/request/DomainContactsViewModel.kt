/*
 * Holds recipient-contact state for a screen: a startup load of host contacts into allContacts,
 * search results published through contactsState, and a stored/selected recipient pair whose
 * comparison drives hasChanges. The init block chains recipientState into selectedRecipient, and
 * selectedRecipient into hasChanges. Each load reports its outcome on networkState tagged by
 * apiName ("api_sign_users" or "api_users"), so observers can tell which call finished.
 */
package app.sign.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.signing2.LoadCachedStatusLambda
import app.signing2.fetchContacts
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.database.toDomainSendingOptions
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DomainContactsViewModel(application: Application) : AndroidViewModel(application) {

    val repository = ZSSDK.getInstance().getZSSDKRepository()

    val networkState = MutableLiveData<NetworkState>()

    /**
     * Replaced wholesale by SearchUsersTask with the merged server and local matches.
     */
    var contacts = listOf<DomainUserContact>()
    val contactsState = MutableLiveData<List<DomainUserContact>>()

    val selectedContacts = listOf<DomainUserContact>()
    val selectedContactsState = MutableLiveData<List<DomainUserContact>>()

    val allContacts = arrayListOf<DomainUserContact>()
    /**
     * Local pool that SearchUsersTask matches queries against; while empty, only server results
     * appear in suggestions.
     */
    var filteredContacts = emptyList<DomainUserContact>()

    /**
     * -1 means no row is selected.
     */
    var selectedIndex = -1

    val hasChanges = MutableLiveData(false)

    val selectedRecipient = MediatorLiveData<RecipientDetails>()
    val recipientState = MediatorLiveData<RecipientDetails>()

    /**
     * Evaluated once during construction via runBlocking; stays null when the cached status is
     * null, because ?. skips the conversion.
     */
    val sendingOptions = runBlocking { LoadCachedStatusLambda(repository)() }?.toDomainSendingOptions()

    var searchJob: Job? = null

    var isSearching = false
    var isSelectAll = false
    var isSending = false
    var isLoading = false
    var isEditing = false

    init {

        // Changes are pending while the selected recipient differs from the stored one
        selectedRecipient.observeForever {
            hasChanges.value = it != recipientState.value
        }

        // Setting recipientState fires this, which fires the observer above while recipientState
        // already holds the same value, so loading a stored recipient resets hasChanges to false.
        recipientState.observeForever {
            selectedRecipient.value = it
        }

        searchJob?.cancel()
        networkState.value = NetworkState.LOADING

        // LOADING is set before launching so observers see it before any result; the job is kept
        // in searchJob so it can be cancelled.
        searchJob = viewModelScope.launch {

            when (val response = repository.fetchHostContacts("")) {

                is Success -> {

                    // Results are appended, not replaced; an empty response leaves allContacts
                    // unchanged.
                    if (response.data.isNotEmpty()) {
                        allContacts.addAll(response.data)
                    }

                    networkState.value = NetworkState.success(
                        message = response.message,
                        apiName = "api_sign_users"
                    )
                }

                is Failure -> {
                    networkState.value = NetworkState.error(
                        signSDKException = response.e,
                        apiName = "api_sign_users"
                    )
                }
            }
        }
    }

    /** Recipient suggestions: the sign contacts matching [query] (GET contacts), posted to contactsState. */
    suspend fun searchUsers(query: String) {
        try {
            // A null response becomes an empty list, so stale suggestions are cleared.
            contactsState.value = repository.fetchContacts(query)?.getData().orEmpty()
            networkState.value = NetworkState.success(apiName = "api_users")
        } catch (e: ZSSDKFailureException) {
            // Only ZSSDKFailureException is caught; any other exception reaches the caller.
            networkState.value = NetworkState.error(e, "api_users")
        }
    }
}
