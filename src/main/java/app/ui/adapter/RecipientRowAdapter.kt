/*
 * Lists one row per recipient, with a name, an avatar, an action icon and text, and a count taken
 * from FieldRowCount. Rows are diffed by whichever callback the caller supplies; DIFF_CALLBACK is
 * the one provided here.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapters.ViewBindingHolder
import app.R
import app.cache.view.FieldTypeUtils
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getRecipientActionType
import com.zoho.sign.sdk.util.SignUtils2

class RecipientRowAdapter(diffCallback: DiffUtil.ItemCallback<FieldRowCount>) :
    ListAdapter<FieldRowCount, ViewBindingHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        return ViewBindingHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        val binding = holder.binding
        val fieldRowCount = getItem(position)
        binding.nameText.setText(fieldRowCount.recipientName)
        val isSignedObject = fieldRowCount.actionType == ActionType.SIGN.type
        // SIGN, VIEW, INPERSONSIGN and APPROVER each get their own icon; any other action type
        // falls back to the signature icon.
        val drawable = when {
            isSignedObject -> R.drawable.ic_signature_grey
            !isSignedObject && fieldRowCount.actionType == ActionType.VIEW.type -> R.drawable.ic_view_grey
            !isSignedObject && fieldRowCount.actionType == ActionType.INPERSONSIGN.type -> R.drawable.ic_signature_inperson
            !isSignedObject && fieldRowCount.actionType == ActionType.APPROVER.type -> R.drawable.ic_approve_grey
            else -> R.drawable.ic_signature_grey
        }
        binding.actionIcon.setImageResource(drawable)
        // The action type is mapped with getRecipientActionType, and its displayName is resolved
        // to text through SignUtils2.
        val string = SignUtils2.getInstance().getResourceString(getRecipientActionType(fieldRowCount.actionType).displayName)
        binding.actionText.setText(string)
        binding.countText.setText(fieldRowCount.count.toString())
        // The avatar is built from the trimmed name, with "*" passed to getOrDefault, and the
        // first element of the result is cast to Drawable.
        binding.avatar.setImageDrawable(FieldTypeUtils.createAvatarDrawable(binding.avatar.context, fieldRowCount.recipientName.trim().getOrDefault("*")).first as Drawable)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FieldRowCount> =
            object : DiffUtil.ItemCallback<FieldRowCount>() {
                // Rows match only when email, count, name and action type all agree, so a count
                // change such as 3 to 4 is shown as removing the old row and inserting a new one.
                override fun areItemsTheSame(
                    oldItem: FieldRowCount,
                    newItem: FieldRowCount
                ): Boolean {
                    return oldItem.recipientEmail == newItem.recipientEmail &&
                            oldItem.count == newItem.count &&
                            oldItem.recipientName == newItem.recipientName &&
                            oldItem.actionType == newItem.actionType

                }

                // This runs only for matched rows, which already share an email, so it returns
                // true and such rows are not rebound.
                override fun areContentsTheSame(
                    oldItem: FieldRowCount,
                    newItem: FieldRowCount
                ): Boolean {
                    return oldItem.recipientEmail == newItem.recipientEmail

                }
            }
    }

}
