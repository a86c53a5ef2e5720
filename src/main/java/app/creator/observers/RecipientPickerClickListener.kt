/*
 * A click listener that shows the add-recipient picker, or a limit toast once the recipient list
 * is full.
 */
package app.creator.observers

import android.view.View
import app.recipient.AddRecipientFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.intOrDefault

class RecipientPickerClickListener(private val activity: ZSSDKCreatorActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val recipients = activity.viewModel.recipients.value
        // Missing recipient data defaults to 0. With 24 recipients the picker opens; with 25 the
        // toast appears.
        val size = (recipients?.size).intOrDefault(0)
        // At most 25 recipients can be added
        if (size < 25) {
            // The picker receives the fragment manager, the finalized flag and a recipient built
            // beforehand from the notify switch state.
            AddRecipientFragment.RecipientLauncher.show(
                activity.supportFragmentManager, activity.viewModel.isFinalized, activity.viewModel.buildRecipient(activity.binding.notifySwitch.isChecked)
            , activity.binding.notifySwitch.isChecked)
        } else {
            showCustomToast(activity, activity.getString(R.string.zssdk_creator_MaxRecipients))
        }
    }
}
