/*
 * Handles the add-recipient tap by calling addSelfRecipient with the notify switch state while the
 * list holds fewer than 25 recipients, and otherwise shows the sdk_send_in_batch toast.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.extension.showCustomToast

internal class AddRecipientClickListener(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With 24 recipients a tap still adds a 25th, and every tap after that only shows the
        // toast.
        if ((activity.viewModel.recipients.value?.size).intOrDefault(0) < 25) {
            activity.viewModel.addSelfRecipient(activity.binding.notifySwitch.isChecked)
        } else {
            showCustomToast(activity, 
                activity.getString(R.string.sdk_send_in_batch)
            )
        }
    }

}
