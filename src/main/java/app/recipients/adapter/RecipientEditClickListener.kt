/*
 * Opens the add-recipient dialog to edit one recipient row. It first sets the recipient's signing
 * order from the activity's notify switch. It then puts the template, position, edit and ordering
 * flags, with the recipient as JSON, into the dialog's arguments. Nothing happens without an
 * activity.
 */
package app.recipients.adapter

import android.os.Bundle
import android.view.View
import app.recipient.AddRecipientFragment
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.gson

class RecipientEditClickListener(
    private val activity: ZSSDKCreatorActivity?,
    private val owner: RecipientViewHolder,
    private val recipientDetails: RecipientDetails
) :View.OnClickListener {
    override fun onClick(p0: View?) {
        activity?.let { creatorActivity ->
            val position = owner.bindingAdapterPosition
            if (!creatorActivity.binding.notifySwitch.isChecked)
                // With the switch off, the order becomes -1 whatever it was before.
                recipientDetails.signingOrder = -1
            else
            {
                if (recipientDetails.signingOrder == 0)
                    // The position is zero-based, so with ordering on, the row at position 2 with
                    // order 0 gets order 3; any non-zero order is kept.
                    recipientDetails.signingOrder = position + 1
            }

            val fragmentManager = creatorActivity.supportFragmentManager
            val isFromTemplate = creatorActivity.viewModel.isFinalized
            val requestStatus = creatorActivity.viewModel.requestStatus
            // Edit mode is true only while the request status equals IN_PROGRESS.
            val isEdit = requestStatus == RequestStatus.IN_PROGRESS.status
            val signOrder = creatorActivity.binding.notifySwitch.isChecked

            // The tag lookup stops a repeated tap from adding a second dialog while one is already
            // present.
            if (fragmentManager.findFragmentByTag("addRecipientTag") == null) {
                val addRecipientFragment = AddRecipientFragment()

                val args = Bundle()
                args.putBoolean("is_from_template", isFromTemplate)
                args.putInt("modify_position", position)
                args.putBoolean("is_edit", isEdit)
                args.putBoolean("signing_order", signOrder)
                // The recipient is serialized after its signing order is changed, so the dialog
                // receives the updated value.
                args.putString("recipient_details", gson.toJson(recipientDetails))
                addRecipientFragment.arguments = args
                addRecipientFragment.show(fragmentManager, "addRecipientTag")
            }
        }
    }
}
