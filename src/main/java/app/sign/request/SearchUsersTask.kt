/*
 * Builds the contact suggestions for one query: server contacts from fetchContacts come first,
 * then entries of viewModel.filteredContacts whose name or e-mail contains the query, ignoring
 * case. The merged list goes to both viewModel.contacts and contactsState. networkState then gets
 * a success tagged "api_users" carrying the raw server data, or an error on ZSSDKFailureException.
 */
package app.sign.request

import app.signing2.fetchContacts
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchUsersTask(

    private val viewModel: DomainContactsViewModel,

    private val query: String

) {

    suspend fun search() {

        try {

            val response = withContext(Dispatchers.IO) {
                viewModel.repository.fetchContacts(query)
            }

            val results = arrayListOf<DomainUserContact>()
            val tempBox = arrayListOf<DomainUserContact>()

            // The safe cast falls back to an empty list when the data is absent or not a list.
            results.addAll(response?.getData() as? List<DomainUserContact> ?: emptyList())

            // Local matches on name or e-mail are appended after the server results
            viewModel.filteredContacts.forEach {

                // With an empty query contains("") is true, so every local contact is appended.
                // The else-if adds a contact once even when both fields match: query "an" matches
                // name "Anna" and its e-mail, yet Anna is added once.
                if (it.name.getOrDefault("").lowercase().contains(query.getOrDefault("").lowercase())) {
                    tempBox.add(it)
                } else if (it.email.getOrDefault("").lowercase().contains(query.getOrDefault("").lowercase())) {
                    tempBox.add(it)
                }

            }

            results.addAll(tempBox)

            // contacts and contactsState receive the same list instance.
            viewModel.contacts = results

            viewModel.contactsState.value = results
            viewModel.networkState.value = NetworkState.success(
                message = response?.getMessage().getOrDefault(""),
                apiName = "api_users",
                data = response?.getData()
            )
        } catch (e: ZSSDKFailureException) {
            viewModel.networkState.value = NetworkState.error(
                signSDKException = e,
                apiName = "api_users"
            )
        }

    }

}
