/*
 * Opens a contact row's popup menu, anchored on the avatar, when the avatar is tapped. The menu is
 * inflated from contact_list_item_menu. The remove item is shown or hidden by the adapter's
 * canEdit and titled by the contact's status. ContactMenuItemClickListener then picks the mailbox
 * action from that title.
 */
package app.counterparty.ui

import android.os.Build
import android.view.View
import app.resources.AppResources
import app.ui3.AppContextHolder
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu

class ContactMenuOnClickListener(private val holder : ContactsAdapter.ContactViewHolder,private val adapter: ContactsAdapter, private val user : Counterpartyuser) : View.OnClickListener{
    override fun onClick(from: View) {
        // The popup is built with the application context rather than the row's context.
        val app_context = AppContextHolder.applicationContext
        val writable = holder
        writable.let { _h ->
            val popup = PopupMenu(app_context, _h.binding.avatarView)
            popup.menu.let { _m ->
                if (Build.VERSION.SDK_INT >= 28) {
                    _m.setGroupDividerEnabled(true)
                }
                SupportMenuInflater(app_context).inflate(R.menu.contact_list_item_menu, _m)
            }

            // A null canEdit leaves the item's inflated visibility untouched.
            adapter.canEdit ?.let {
                popup.menu.findItem(R.id.removeContact).isVisible = adapter.canEdit == true
            }
            popup.menu.findItem(R.id.removeContact).let { menu_item ->
                val title: String = if (user.status.equals(AppResources.getString(R.string.active), ignoreCase = true)) {
                    AppResources.getString(R.string.add_to_mailboxes)
                } else {
                    AppResources.getString(R.string.remove_from_mailboxes)
                }
                menu_item.title = title
            }
            popup.setOnMenuItemClickListener(ContactMenuItemClickListener(writable, adapter, user))
            // A missing anchor throws.
            popup.show()
        }
    }
}
