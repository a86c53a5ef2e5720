/*
 * Receives the types chosen in the counterparty type dialog. It stores them on the activity,
 * writes a short label summary into the type field and refreshes the filter count.
 */
package app.contacts.activity

import com.zoho.counterparties.activity.CounterPartyFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class CounterPartySelectionListener(
    private val activity: CounterPartyFilterActivity
) : SelectionListener {

    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        val a = activity

        // The received list itself is stored as the activity's selected types.
        a.selectedTypes =
            selectedItems
        val items: MutableList<String> = ArrayList(selectedItems.size)

        for (d in selectedItems) {
            items.add(d.label)
        }

        // Two or fewer labels are joined with ", ". More are cut to the first two plus a count, so
        // labels A, B, C, D give "A, B, +2". An empty selection gives "".
        val displayText =
            if (items.size > 2) {
                items[0] + ", " + items[1] + ", +" + (items.size - 2)
            } else {
                items.joinToString()
            }

        a.binding.typeText.setText(displayText)
        a.updateFilterCount()
    }
}
