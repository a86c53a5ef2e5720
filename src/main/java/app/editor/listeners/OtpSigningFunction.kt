package app.editor.listeners

import app.signing.ui.OtpDialogFragment
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

/**
 * Signs through the OTP dialog's cloud provider with the one-time password the signer entered: the
 * owner's own signing through submitSelfSign, a signer's through startGuestSigning, each with the
 * provider's id, the password and its transaction.
 */
class OtpSigningFunction(
    private val activity: ZSSDKEditorActivity,
    private val dialog: OtpDialogFragment
) : (String) -> Unit {

    override fun invoke(otp: String) {
        dialog.dismiss()
        if (activity.editorViewModel.isHostedSigning) {
            activity.submitSelfSign(dialog.cloudProviderId, dialog.transactionId, otp)
        } else {
            activity.startGuestSigning(dialog.cloudProviderId, otp, dialog.transactionId)
        }
    }
}
