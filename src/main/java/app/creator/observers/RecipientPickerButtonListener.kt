/*
 * On click, opens the add-recipient picker while fewer than 25 recipients exist; at the limit it
 * shows a max-recipients toast instead.
 */
package app.creator.observers

import android.view.View
import app.recipient.AddRecipientFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.intOrDefault

class RecipientPickerButtonListener(private val activity: ZSSDKCreatorActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val recipients = activity.viewModel.recipients.value
        // A null list counts as zero, so the picker can open before any recipients are loaded.
        val size = (recipients?.size).intOrDefault(0)
        // At most 25 recipients can be added
        if (size < 25) {
            // The notify switch state is used twice: once to build the new recipient and once
            // passed to the picker.
            AddRecipientFragment.RecipientLauncher.show(
                activity.supportFragmentManager, activity.viewModel.isFinalized, activity.viewModel.buildRecipient(activity.binding.notifySwitch.isChecked)
            ,activity.binding.notifySwitch.isChecked)
        } else {
            showCustomToast(activity, activity.getString(R.string.zssdk_creator_MaxRecipients))
        }
    }
}
