/*
 * Lists user contacts in a RecyclerView, one row per contact with email, name and a colored
 * initials placeholder. ListAdapter diffs submitted lists with contactDiffCallback.
 * onCreateViewHolder inflates a ContactItemBinding into a ContactViewHolder, and onBindViewHolder
 * fills it and attaches a ContactClickListener holding listener and the row's contact.
 */
package app.ui.adapters

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ContactItemBinding
import app.contacts.EmailChipsFragment
import app.ui.ContactClickListener
import app.ui.ContactViewHolder
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.setGradientColor
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import sign.ui.chips.AvatarColorUtil

class ContactListAdapter(
    diffCallback: DiffUtil.ItemCallback<DomainUserContact>,
) : ListAdapter<DomainUserContact, RecyclerView.ViewHolder>(
    diffCallback,
) {

    /**
     * Read at bind time and handed to each row's click listener, so a value set later reaches only
     * rows bound afterwards.
     */
    var listener: EmailChipsFragment? = null

    companion object {
        val contactDiffCallback =
            object : DiffUtil.ItemCallback<DomainUserContact>() {

                override fun areContentsTheSame(
                    oldItem: DomainUserContact,
                    newItem: DomainUserContact,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: DomainUserContact,
                    newItem: DomainUserContact,
                ): Boolean {
                    // Identity is email plus name, so a contact whose name changes counts as
                    // removed and inserted rather than changed.
                    return oldItem.email == newItem.email && oldItem.name == newItem.name
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder producing only ContactViewHolder instances.
        val viewHolder = holder as ContactViewHolder
        val contact = getItem(position)
        val binding = viewHolder.binding
        binding.contactLayout.setOnClickListener(ContactClickListener(listener, contact))
        binding.contactEmail.text = contact.email
        binding.contactName.text = contact.name
        // Initials of the contact, at most two letters, on a colored placeholder
        val initials = (contact.name?.getInitials()).getOrDefault("")
        val placeHolder = binding.contactPlaceHolderText
        // The length filter is installed before the text is assigned, so setText already truncates
        // anything longer.
        placeHolder.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        placeHolder.text = initials
        // The avatar color is looked up from the initials string, not from the contact itself.
        val color = AvatarColorUtil.instance.getColor(initials)
        binding.contactPlaceHolderContainer.setGradientColor(color)
    }
}
