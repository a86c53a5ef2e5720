/*
 * Backs a list view with an ArrayAdapter of DomainUserContact rows, each drawn from an
 * InfoPanelBinding through a ContactViewHolder. getView inflates a row only when there is no view
 * to reuse, and keeps the holder in the view's tag for rebinding later. setContacts replaces the
 * contents of the list passed in at construction and asks the view to redraw.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding2.InfoPanelBinding
import app.recipients.adapter.ContactViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

class ContactArrayAdapter(context: Context, adapterList: ArrayList<DomainUserContact>) :
        ArrayAdapter<DomainUserContact>(context, 0, adapterList) {

    /**
     * Holds the same list object the caller passed in; getItem and getCount read this field.
     */
    private val items: ArrayList<DomainUserContact> = adapterList

    override fun getItem(position: Int): DomainUserContact = items[position]

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (convertView == null) {
            val binding = InfoPanelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            val holder = ContactViewHolder(binding)
            view = holder.itemView
            // Keeping the holder in the tag lets a recycled convertView be rebound without
            // inflating it again.
            view.tag = holder
            holder.bind(getItem(position))
        } else {
            view = convertView
            (view.tag as ContactViewHolder?)?.bind(getItem(position))
        }
        return view
    }

    fun setContacts(contactList: List<DomainUserContact>) {
        items.clear()
        items.addAll(contactList)
        // Makes the list view call getCount and getView again for the new contents.
        notifyDataSetChanged()
    }
}
