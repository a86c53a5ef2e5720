/*
 * Connects the creator activity to fragments as a fragment manager attaches them. Recipient, input
 * dialog and validity fragments get the activity itself as their listener, while folder and type
 * selection fragments get handler objects built around the activity for selection and dismissal.
 * Any other fragment type is left alone, and fragments attached before this listener is registered
 * are not wired by it.
 */
package app.creator.observers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.contacts.FolderSelectionFragment
import app.contacts.TypeSelectionFragment
import app.dialog3.InputDialogFragment
import app.recipient.AddRecipientFragment
import app.recipient.ValidityBottomSheet
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

internal class FragmentListenerAttacher(private val activity: ZSSDKCreatorActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when(fragment) {
            is AddRecipientFragment -> fragment.recipientSelectionListener = activity
            is InputDialogFragment -> fragment.listener = activity
            is ValidityBottomSheet -> fragment.listener = activity
            is FolderSelectionFragment -> {
                // A new pair of handlers is created on each attach, so a fragment that attaches
                // again gets fresh instances bound to the same activity.
                fragment.onFolderSelected = FolderSelectedHandler(activity)
                fragment.onDismiss = ShowNewFolderDialog(activity)
            }
            is TypeSelectionFragment -> {
                fragment.onTypeSelected = TypeSelectedHandler(activity)
                fragment.dismissCallback = ShowNewTypeDialog(activity)
            }
        }
    }
}
