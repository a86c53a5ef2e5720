package app.recipients.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.creator.observers.RecipientUndoListener
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import dragdrop.ItemTouchHelperAdapter

/**
 * The creator's recipient list (RecipientListHandler submits it): one row per recipient with its
 * name, e-mail and action, and its signing order while the request is sent in order. The edit icon
 * reopens the recipient in AddRecipientFragment; the remove icon takes it off the list, with an undo
 * (RecipientUndoListener) that puts it back.
 */
class RecipientDetailsAdapter(private val activity: ZSSDKCreatorActivity) :
    ListAdapter<Any, RecipientViewHolder>(DIFF_CALLBACK), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecipientViewHolder(parent)

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipient = getItem(position) as RecipientDetails
        holder.binding.apply {
            nameText.text = recipient.recipientName
            emailText.text = recipient.recipientEmail
            actionText.setText(recipient.actionType.displayName)
            orderLayout.visibility = if (activity.binding.notifySwitch.isChecked) View.VISIBLE else View.GONE
            orderText.text = (position + 1).toString()
            noteIcon.visibility = if (recipient.privateNotes.isNullOrEmpty()) View.GONE else View.VISIBLE
            editIcon.setOnClickListener(RecipientEditClickListener(activity, holder, recipient))
            removeIcon.setOnClickListener { removeRecipient(recipient, holder.bindingAdapterPosition) }
            // The order badge is the drag handle while the request is sent in order.
            orderLayout.setOnTouchListener(DragTouchListener(activity.binding.notifySwitch.isChecked, activity.recipientTouchHelper, holder))
        }
    }

    /** A dragged row takes its new place, and every recipient's signing order follows the list. */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition < 0) return
        val list = ArrayList(activity.viewModel.recipients.value.orEmpty())
        list.add(toPosition, list.removeAt(fromPosition))
        activity.viewModel.setRecipients(list.mapIndexed { index, recipient -> recipient.copy(signingOrder = index + 1) })
    }

    override fun onItemDismiss(position: Int) {}

    private fun removeRecipient(recipient: RecipientDetails, position: Int) {
        val list = ArrayList(activity.viewModel.recipients.value.orEmpty())
        if (position !in list.indices) return
        list.removeAt(position)
        activity.viewModel.recipientList.add(recipient)
        activity.viewModel.setRecipients(list.mapIndexed { index, item -> item.copy(signingOrder = index + 1) })
        Snackbar.make(activity.binding.root, R.string.recipient_removed_rcp, Snackbar.LENGTH_LONG)
            .setAction(R.string.recipient_undo_rcp, RecipientUndoListener(activity, recipient, position))
            .show()
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                (oldItem as RecipientDetails).actionId == (newItem as RecipientDetails).actionId

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem == newItem
        }
    }
}
