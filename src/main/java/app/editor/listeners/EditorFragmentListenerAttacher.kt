/*
 * Wires callbacks into editor dialogs and sheets as the FragmentManager attaches them, matching
 * each fragment by type and setting its listener field. Some fragments get the editor activity
 * itself, others a fresh wrapper object that holds the activity, and the OTP dialog's wrapper also
 * holds the dialog. Because the fields are set on each attach, fragments that the FragmentManager
 * restores get their callbacks back without the code that first showed them. The listener only
 * sees fragments that attach after it is registered.
 */
package app.editor.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import app.chooser.CredentialUpdateChooserFragment
import app.contacts.EmailChipsFragment
import app.contacts.LegalTermsFragment
import app.dialog3.InputDialogFragment
import app.recipient.ValidityBottomSheet
import app.signing.ui.AssignFragment
import app.signing.ui.CloudProviderFragment
import app.signing.ui.EMudhraDialog
import app.signing.ui.ListPickerDialog
import app.signing.ui.OtpDialogFragment
import app.signing.ui.PaymentFragment
import app.signing.ui.ReasonFragment
import app.signing.ui.RecipientListDialog
import app.signing.ui.SignedStatusFragment
import app.signing.ui.ActionFragment

class EditorFragmentListenerAttacher(
    private val activity: ZSSDKEditorActivity
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Only the first matching branch runs, so a fragment subclassing two listed types gets
        // only the earlier one's wiring; any other fragment type falls through with nothing set.
        when (fragment) {
            is ValidityBottomSheet -> {
                fragment.listener = activity
            }
            is RecipientListDialog -> {
                fragment.onSelectionChanged = EditorStateReference(activity)
            }
            is CredentialUpdateChooserFragment -> {
                fragment.onChooseCallback = CurrentUserNameFunction(activity)
            }
            is CloudProviderFragment -> {
                fragment.onProviderSelected = CloudProviderFunction(activity)
            }
            is InputDialogFragment -> {
                fragment.listener = activity
            }
            is LegalTermsFragment -> {
                fragment.termsController = activity
            }
            is ListPickerDialog -> {
                fragment.listener = activity
            }
            is AssignFragment -> {
                fragment.callback = ForwardRequestFunction(activity)
            }
            is ReasonFragment -> {
                fragment.viewModel = RejectRequestFunction(activity)
            }
            is ActionFragment -> {
                fragment.callback = activity
            }
            is SignedStatusFragment -> {
                fragment.listener = activity
            }
            is EmailChipsFragment -> {
                fragment.listener = activity
            }
            is EMudhraDialog -> {
                fragment.webBridge = activity
            }
            is PaymentFragment -> {
                fragment.paymentState = activity
            }
            is OtpDialogFragment -> {
                // A new OtpSigningFunction is built on each attach and is given the fragment as
                // well, unlike the other wrappers, which only receive the activity.
                fragment.listener = OtpSigningFunction(activity, fragment)
            }
        }
    }
}
