/*
 * Binds each RecipientInfo to a card showing a status or role title, the display name, an optional
 * recipient name, an avatar and a selection mark. During a manually-signing correction request,
 * the title follows the recipient's action status; otherwise it follows the numeric role.
 * selectedIndex, showFullName, requestStatus and clickListener are read at bind time, so changes
 * to them only show after the rows are rebound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapters.BindingViewHolder
import adapters.PresenterClickListener
import app.R
import app.cache.view.FieldTypeUtils
import app.signing.ui.RecipientListFragment
import app.binding2.ItemCardBinding2
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getStringResourceByName

class RecipientsAdapter(
    callback: DiffUtil.ItemCallback<RecipientInfo>
) : ListAdapter<RecipientInfo, BindingViewHolder>(callback) {

    var selectedIndex: Int = 0

    var showFullName: Boolean = false

    var requestStatus: String = ""

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item: RecipientInfo = getItem(position)
        with(holder.binding) {
            val context = root.context
            var title: String = ""
            val action = item.status.getOrDefault("")
            val role = item.role
            // Roles 0 to 3 index this array, and each entry is a string resource name resolved by
            // getStringResourceByName, so role 1 shows the text of the resource named at
            // rolesText[1]. Any other role leaves the title empty.
            val rolesText = context.resources.getStringArray(R.array.pref_color_names_array)
            if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                if (action == ActionStatus.NOACTION.action) {
                    if (role == 0 || role == 1 || role == 2 || role == 3) {
                        val name = rolesText[role]
                        title = context.getStringResourceByName(name)
                    }
                } else {
                    // Forwarded and approved get their own labels, and any other status that isn't
                    // no-action is shown as declined.
                    title = if (action == ActionStatus.FORWARDED.action) {
                        context.getString(R.string.forwarded)
                    } else if (action == RequestStatus.APPROVED.status) {
                        context.getString(R.string.approved)
                    } else {
                        context.getString(R.string.declined)
                    }
                }
            } else {
                if (role == 0 || role == 1 || role == 2 || role == 3) {
                    val name = rolesText[role]
                    title = context.getStringResourceByName(name)
                }
            }

            val name: String? = FieldTypeUtils.getRecipientDisplayName(item, showFullName)
            subtitleText.text = name

            bodyText.visibility = View.GONE
            dotSeparator.visibility = View.GONE
            // Role 2 shows only the title. Other roles show the recipient name, a dot and the
            // title when a recipient name exists, and otherwise just the title.
            if (item.role == 2) {
                titleText.apply {
                    visibility = View.VISIBLE
                    text = title
                }
            } else {
                if (!item.recipientName.isNullOrEmpty()) {
                    bodyText.apply {
                        visibility = View.VISIBLE
                        text = item.recipientName
                    }
                    dotSeparator.visibility = View.VISIBLE
                    titleText.apply {
                        visibility = View.VISIBLE
                        text = title
                    }
                } else {
                    titleText.apply {
                        visibility = View.VISIBLE
                        text = title
                    }
                }
            }

            // The avatar is drawn from the recipient role when one is present; otherwise it uses
            // the recipient name, with the subtitle just set as the fallback.
            val identity = if (!item.recipientRole.isNullOrEmpty()) {
                item.recipientRole.getOrDefault("*")
            } else {
                item.recipientName.getOrDefault(subtitleText.text.toString())
            }
            avatarImage.apply {
                setImageDrawable(
                    FieldTypeUtils.createAvatarDrawable(
                        this.context,
                        identity
                    ).first
                )
            }
            // This compares against the holder's current adapter position, so only the row at
            // selectedIndex shows the selected mark.
            recipientSelectedImage.visibility =
                if (selectedIndex != holder.adapterPosition) View.GONE else View.VISIBLE

            // clickListener is captured here, so rows bound before it is set keep a click listener
            // built from null.
            container.setOnClickListener(
                PresenterClickListener(clickListener, holder)
            )
        }
    }

    var clickListener: RecipientListFragment? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(
            ItemCardBinding2.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card, parent, false)
            )
        )
    }

    companion object {
        /**
         * Rows count as the same item only when they are equal as whole objects, and their
         * contents count as unchanged when recipientId matches.
         */
        val diffCallback = object : DiffUtil.ItemCallback<RecipientInfo>() {

            override fun areItemsTheSame(
                oldItem: RecipientInfo,
                newItem: RecipientInfo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RecipientInfo,
                newItem: RecipientInfo
            ): Boolean {
                return oldItem.recipientId == newItem.recipientId
            }
        }
    }
}
