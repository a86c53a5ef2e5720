/*
 * Rejects a guest-signing request with the given decline reason in the same steps as forwarding.
 * The sign menu items are disabled, and a missing connection sets NO_INTERNET. Otherwise a loading
 * state tagged "reject_guest_signing" is set and rejectGuestSigning runs on the IO dispatcher.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RejectRequestFunction(private val receiver: ZSSDKEditorActivity) :
    (String) -> Unit {
    override fun invoke(declineReason: String) {
        val activity = receiver
        activity.updateSignMenuItems(false)
        val SDKVM = activity.getDocumentViewModel()
        val hasInternet = hasWifiOrMobileConnection()
        val _networkState = SDKVM.networkState
        if (!hasInternet) {
            _networkState.setValue(NetworkState.NO_INTERNET)
        } else {
            // The loading state is set on the calling thread before the background launch, so
            // observers see it before any result.
            _networkState.setValue(
                NetworkState.loading(
                    SDKVM.stringResources.getResourceString(R.string.zssdk_loader_rejecting_document),
                    "reject_guest_signing"
                )
            )
            SDKVM.viewModelScope.launch(
                Dispatchers.IO,
            ) {
                SDKVM.rejectGuestSigning(
                    declineReason,
                )
            }
        }

    }
}
