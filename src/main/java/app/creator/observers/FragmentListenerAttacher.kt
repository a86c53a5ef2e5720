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

/**
 * Wires each fragment to the activity as it attaches, so fragments the FragmentManager restores
 * get their callbacks again. Fragments of other types are left alone.
 */
internal class FragmentListenerAttacher(private val activity: ZSSDKCreatorActivity) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when(fragment) {
            is AddRecipientFragment -> fragment.listener = activity
            is InputDialogFragment -> fragment.setListener(activity)
            is ValidityBottomSheet -> fragment.setListener(activity)
            is FolderSelectionFragment -> {
                fragment.onFolderSelected = activity::onFolderChanged
                fragment.onDismiss = activity::addNewFolder
            }
            is TypeSelectionFragment -> {
                fragment.onTypeSelected = activity::onTypeChanged
                fragment.dismissCallback = activity::addNewDocumentType
            }
        }
    }
}
