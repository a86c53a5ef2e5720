/*
 * Opens the verification type bottom sheet, passing the recipient's current verification type and
 * which verification options the sending options allow. All of this state is read from the view
 * model's selected recipient and sending options. The sheet is attached to the fragment's child
 * fragment manager under a fixed tag, so repeated calls do not stack a second copy.
 */
package app.recipient

import android.os.Bundle
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.gson

class ShowValidationOptionsSheet(private val fragment: AddRecipientFragment) : () -> Unit {
    override fun invoke() {
        val fragmentManager = fragment.childFragmentManager
        val recipientDetails = fragment.viewModel.selectedRecipient.value
        // Without a selected recipient or a verification type, a NONE type with an empty second
        // value is sent as the current choice.
        val verificationType = recipientDetails?.verificationType ?: DomainVerificationType(VerificationType.NONE, "")
        // If sendingOptions is absent, the safe call yields null before orFalse. The same holds
        // for the email, SMS and KBA flags below.
        val showOffline = fragment.viewModel.sendingOptions?.isOfflineAuthenticationEnabled.orFalse()
        val showEmail = fragment.viewModel.sendingOptions?.isEmailAuthenticationEnabled.orFalse()
        val showSMS = fragment.viewModel.sendingOptions?.isSmsAuthenticationEnabled.orFalse()
        val showKBA = fragment.viewModel.sendingOptions?.isKBAAuthenticationEnabled.orFalse()
        // Marked as from a template when either sending or select-all mode is active in the view
        // model.
        val isFromTemplate = fragment.viewModel.isSending || fragment.viewModel.isSelectAll
        // Only show the sheet if it is not already on screen
        val existing = fragmentManager.findFragmentByTag("recipient_validation_bottom_sheet")
        if (existing == null) {
            val verificationTypeFragment = VerificationTypeFragment()
            val bundle = Bundle()
            // The verification type is serialized with gson because the Bundle carries it as a
            // string. The four option flags and the template flag follow as booleans.
            bundle.putString("verification_type", gson.toJson(verificationType))
            bundle.putBoolean("show_offline_validation_option", showOffline)
            bundle.putBoolean("show_email_validation_option", showEmail)
            bundle.putBoolean("show_sms_validation_option", showSMS)
            bundle.putBoolean("show_kba_validation_option", showKBA)
            bundle.putBoolean("is_from_template", isFromTemplate)
            verificationTypeFragment.arguments = bundle
            verificationTypeFragment.show(fragmentManager, "recipient_validation_bottom_sheet")
        }
    }
}
