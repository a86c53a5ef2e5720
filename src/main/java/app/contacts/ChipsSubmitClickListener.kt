/*
 * Validates the e-mail chips in the fragment and, if all are valid and a connection exists, starts
 * an owner-contacts lookup. Invalid input sets an error on the input layout. With no connection,
 * the network state becomes NO_INTERNET and nothing runs. Otherwise the state switches to loading
 * and the repository call runs in the view model's scope on the IO dispatcher.
 */
package app.contacts

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChipsSubmitClickListener(private val fragment: EmailChipsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // An empty chip list passes the check below, because all() is true when there are no
        // elements.
        val mailIds = fragment.binding?.chipsView?.chipText
        // Every entered chip must be a valid e-mail address
        if (mailIds == null || !mailIds.all { isValidEmail(it.chipText) }
        ) fragment.binding?.inputLayout?.error = fragment.resources.getString(R.string.invalid_email)
        else {
            val message = fragment.getString(R.string.search_owner_message)
            // The null case already took the error branch, so the non-null assertion holds here.
            val ownerQuery = fragment.binding?.chipsView?.chipText!!
            val event = "mail_owner_cocument"
            val wifiMobile = hasWifiOrMobileConnection()
            val networkState = viewModel.networkState
            if (!wifiMobile) {
                networkState.value = NetworkState.NO_INTERNET
                return
            }
            // Loading is set before the launch so the background request always starts after the
            // loading state.
            networkState.value = NetworkState.loading(message, event)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.getSampleRepository().getMailOwnerContacts(ownerQuery, event)
            }
        }
    }
}
