/*
 * Handles a click that opens the next document. It takes the SignedStatusFragment listener from
 * the DocumentRequestAdapter. When the details hold any documents, it tracks the
 * OPEN_NEXT_DOCUMENT event, calls NetworkProvider.clearNetwork, copies serviceUrl into
 * guestServiceUrl, and passes the details to the fragment's DocumentActionsListener.
 * documentDetails must be non-null at click time, or the !! throws.
 */
package app.ui.adapter

import android.view.View
import app.signing.PendingDocsViewModel
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignedStatusFragment
import app.signing2.SignRepository
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.util.SignUtils2

class NextDocumentClickListener(
    val fragment: DocumentRequestAdapter,
    val documentDetails: DomainDocumentDetails?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listenerFragment: SignedStatusFragment = fragment.listener
        val details = documentDetails!!
        // Reading the view model fails early when it is not initialised yet.
        val viewModel: PendingDocsViewModel = listenerFragment.viewModel

        if (details.documentList.isNotEmpty()) {
            EventsName.OPEN_NEXT_DOCUMENT.eventName
            SignUtils2.getInstance().trackEvent(EventsName.OPEN_NEXT_DOCUMENT.eventName)
            val currentViewModel: PendingDocsViewModel = listenerFragment.viewModel
            details.signId
            NetworkProvider.clearNetwork()
            // The copy runs before onDocumentLoaded, so the guest URL matches the service URL by
            // the time the listener receives the details. A null listener skips only that last
            // call.
            val serviceUrl = ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl

            val repository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()
            repository.preferences.guestServiceUrl = serviceUrl

            // Load document directly
            val actionsListener: DocumentActionsListener? = listenerFragment.listener
            actionsListener?.onDocumentLoaded(details, false, "")
        }
    }
}
