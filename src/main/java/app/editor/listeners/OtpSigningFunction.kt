package app.editor.listeners

import androidx.lifecycle.viewModelScope
import app.signing.ui.OtpDialogFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.getStringArrayList
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signs through the OTP dialog's cloud provider with the one-time password the signer entered: the
 * owner's own signing as submitSelfSign sends it, a signer's as startGuestSigning does, each with the
 * provider's id, the password and its transaction.
 */
class OtpSigningFunction(
    private val activity: ZSSDKEditorActivity,
    private val dialog: OtpDialogFragment
) : (String) -> Unit {

    override fun invoke(otp: String) {
        dialog.dismiss()
        val viewModel = activity.signingViewModel
        if (!hasWifiOrMobileConnection()) {
            viewModel.networkState.setValue(NetworkState.NO_INTERNET)
        } else if (activity.editorViewModel.isHostedSigning) {
            viewModel.networkState.setValue(NetworkState.loading(activity.getString(R.string.sending_self_sign_request), "self_sign_document"))
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.submitRequest(activity.resources.getStringArrayList(), dialog.cloudProviderId, dialog.transactionId, otp, "self_sign_document")
            }
        } else {
            viewModel.networkState.setValue(NetworkState.loading(activity.getString(R.string.signing_document_loading_j49), "guest_signing_document"))
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.submitGuestSigning(dialog.cloudProviderId, otp, dialog.transactionId)
            }
        }
    }
}
