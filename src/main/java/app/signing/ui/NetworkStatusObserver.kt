/*
 * Reacts to network state events for the "get_pending_doc" call on a SignedStatusFragment. Loading
 * shows the progress indicator. Failure replaces the indicator with the error message. Success
 * starts observing the stored received documents, mapped through ReceivedDetailsMapper, and passes
 * them to SignedDocListCallback for as long as the fragment's view lives. Events for other API
 * names, and statuses other than these three, are ignored.
 */
package app.signing.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.signing2.ReceivedDetailsMapper
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.network.NetworkStatus

class NetworkStatusObserver(val owner:SignedStatusFragment):Function1<NetworkState,Unit>{

    override fun invoke(networkState: NetworkState) {
        when (networkState.status) {
            // The progress indicator is shown here and hidden only on failure in this class.
            NetworkStatus.LOADING -> handleLoading(networkState)
            NetworkStatus.FAILED -> handleError(networkState)
            NetworkStatus.SUCCESS -> handleSuccess(networkState)
            else -> {}
        }
    }

    private fun handleLoading(networkState: NetworkState) {
        if (networkState.apiName == "get_pending_doc") {
            owner.binding.signSdkSignedStatusDocProgress.visibility = View.VISIBLE
        }
    }

    private fun handleError(networkState: NetworkState) {
        if (networkState.apiName == "get_pending_doc") {
            val errorMessage = networkState.message
            owner.binding.signSdkSignedStatusDocProgress.visibility = View.GONE
            owner.binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
            // The message text is whatever the NetworkState carries and may be null.
            owner.binding.signSdkSignedStatusDocMessage.text = errorMessage
        }
    }

    // Once the pending documents are fetched, observe the stored copy and map it for display
    private fun handleSuccess(networkState: NetworkState) {
        if (networkState.apiName == "get_pending_doc") {
            owner.viewModel.repository.let{
                // map re-runs ReceivedDetailsMapper on every emission from the pending documents
                // query.
                // The DAO's query LiveData is untyped; it holds the stored received-document rows.
                @Suppress("UNCHECKED_CAST")
                val pendingDocs = (it.database.receivedDocumentDao().observeDocuments() as LiveData<List<DatabaseReceivedDocumentDetails>>).map(ReceivedDetailsMapper)
                // The observer is tied to viewLifecycleOwner, so it detaches when the fragment's
                // view is destroyed. Every SUCCESS event for this API attaches another observer to
                // a freshly mapped LiveData.
                pendingDocs.observe(owner.viewLifecycleOwner,SignedStatusFragment.ObserverAdapter(SignedDocListCallback(owner)))
            }
        }
    }

}
