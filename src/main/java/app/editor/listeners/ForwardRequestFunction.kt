/*
 * Forwards a guest-signing request: the action menu items are disabled first. Without a
 * connection, the network state becomes NO_INTERNET. Otherwise a loading state tagged
 * "forward_guest_signing" is set and forwardGuestSigning runs on the IO dispatcher.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForwardRequestFunction(private val receiver: ZSSDKEditorActivity) :
    (ForwardRequestModel) -> Unit {
    override fun invoke(forwardRequestModel: ForwardRequestModel) {
       val activity=receiver
        activity.updateActionMenuItems(false)
        val SDKVM = activity.getDocumentViewModel()
        val hasInternet = hasWifiOrMobileConnection()
        val _networkState = SDKVM.networkState
        if (!hasInternet) {
            _networkState.setValue(NetworkState.NO_INTERNET)
        } else {
            _networkState.setValue(
                NetworkState.loading(
                    SDKVM.stringResources.getResourceString(R.string.zssdk_loader_forwarding_document),
                    "forward_guest_signing"
                )
            )
            // Launched in viewModelScope, so the call is cancelled if the view model is cleared.
            SDKVM.viewModelScope.launch(
                Dispatchers.IO,
            ) {
                SDKVM.forwardGuestSigning(
                    forwardRequestModel,
                )
            }
        }

    }
}
