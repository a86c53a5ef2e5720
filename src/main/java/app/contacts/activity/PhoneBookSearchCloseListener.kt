/*
 * When the phone book search view closes, this sets the adapter's displayed items back to its
 * section items and redraws the list.
 */
package app.contacts.activity

import android.widget.SearchView
import com.zoho.counterparties.activity.PhoneBookListActivity

class PhoneBookSearchCloseListener(
    private val activity: PhoneBookListActivity
) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        val adapter = activity.adapter

        val sectionItems = adapter.sectionItems

        // Restore the full, unfiltered list
        adapter.sectionItems = sectionItems
        adapter.items = sectionItems
        adapter.notifyDataSetChanged()

        // Returning false keeps SearchView's default close behaviour, such as clearing the query.
        return false
    }
}
