/*
 * Fetches the contact list and reports it on networkState under get_contact_list: the message on
 * Success, the error on Failure, and nothing for any other response.
 */
package app.contacts.sync

import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse

internal suspend fun ContactListFetchCoroutine(viewModel: ContactsViewModel){
    val responseD: ZSSDKNetworkResponse<*> = viewModel.repository.fetchContacts(null)

    when(responseD){
        is Success -> {
            responseD.let {
                // postValue is used because ContactsViewModel runs this on Dispatchers.IO.
                viewModel.networkState.postValue(NetworkState.success(it.message,"get_contact_list"))
            }
        }
        is Failure -> {
            viewModel.networkState.postValue(NetworkState.error(responseD.e,"get_contact_list"))

        }
    }
}
