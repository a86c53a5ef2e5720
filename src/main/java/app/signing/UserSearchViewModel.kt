/*
 * Searches contacts for a keyword in two steps: a local filter over allContacts, then a server
 * lookup through the SDK repository. A call may be skipped by the keyword check. Otherwise it
 * cancels the previous job, posts a loading state and launches a job that refills results and then
 * posts success or error to searchState. results and lastKeyword carry over between calls, and
 * only the launched job changes them.
 */
package app.signing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserSearchViewModel : ViewModel() {
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    private var searchJob: Job? = null
    /**
     * Set to the keyword only when the server returns no data, and reset to "" after any non-empty
     * server result.
     */
    private var lastKeyword = ""

    val searchState = MutableLiveData<NetworkState>()
    val results = arrayListOf<DomainUserContact>()
    val allContacts = arrayListOf<DomainUserContact>()

    var loaded = false

    /** Set while the assign form holds a contact picked from the suggestions. */
    var modified = false

    /** The loaded contacts' names by e-mail, as the assign form fills the name of a typed address. */
    val signerNameList: Map<String, String?>
        get() = (allContacts + results).associate { it.email to it.name }

    /**
     * Searches contacts by [searchKeyword] and posts results to [searchState].
     * Cancels any in-flight search first.
     */
    fun searchContacts(
        searchKeyword:String,
        apiName:String
    ) {
        if (lastKeyword.isNotEmpty()) {
            // The search is skipped when results is empty and the keyword equals or extends
            // lastKeyword.
            if (lastKeyword == searchKeyword ||
                (searchKeyword.length > lastKeyword.length && searchKeyword.startsWith(lastKeyword)) ||
                (lastKeyword.length > searchKeyword.length && lastKeyword.substring(0, searchKeyword.length) == lastKeyword)
            ) {
                if (results.isEmpty()) {
                    return
                }
            }
        }

        val connected = hasWifiOrMobileConnection()
        if (!connected) {
            searchState.setValue(NetworkState.NO_INTERNET)
            return
        }

        // Cancelling the previous job stops it from adding its server data to results after this
        // search has begun.
        searchJob?.cancel()
        searchState.setValue(NetworkState.loading(apiName = apiName))

        searchJob = viewModelScope.launch {
            results.clear()
            val result =  mutableListOf<DomainUserContact>()
            // Local matching is a case-sensitive substring test on the name (null read as "") and
            // on the email. These local matches come first in results, ahead of server data.
            allContacts.forEach { contact ->
                if (contact.name.getOrDefault("").contains(searchKeyword) || contact.email.contains(
                        searchKeyword)){
                    result.add(contact)
                }
            }
            results.addAll(result)

            val res = withContext(Dispatchers.IO) { repository.searchUserContacts(searchKeyword) }

            if (res is Success) {
                val data = res.data
                val isCompleted = data.isEmpty()
                lastKeyword = if (isCompleted) searchKeyword else ""
                results.addAll(data)
                // postValue delivers on the main thread later, by which time results already holds
                // both the local and the server matches.
                searchState.postValue(NetworkState.success(res.message,apiName))
            } else if (res is Failure) {
                searchState.postValue(NetworkState.error(res.e,apiName))
            }
        }
    }

}
