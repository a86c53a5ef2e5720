package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails

class RecipientUndoListener(
    private val activity: ZSSDKCreatorActivity,
    private val recipient: RecipientDetails,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Removed from recipientList, then re-inserted into a new copy of recipients.
        activity.viewModel.recipientList.remove(recipient)
        val recipients = activity.viewModel.recipients
        // A new list is built instead of changing the current value. position must be in 0..size
        // or add throws.
        val list = arrayListOf<RecipientDetails>()
        recipients.value?.let {
            list.addAll(it)
        }
        // Put the recipient back at its former position
        list.add(position, recipient)
        // Orders follow the list again, as removal renumbered the rest.
        for (i in list.indices) list[i] = list[i].copy(signingOrder = i + 1)
        recipients.value = list
        activity.binding.recyclerView.scrollToPosition(position)
    }
}
