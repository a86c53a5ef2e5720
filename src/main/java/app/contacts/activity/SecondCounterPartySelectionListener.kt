/*
 * Receives the countries chosen in the country dialog. It stores them on the activity, writes a
 * short label summary into the country field and refreshes the filter count.
 */
package app.contacts.activity

import com.zoho.counterparties.activity.CounterPartyFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class SecondCounterPartySelectionListener(
    private val activity: CounterPartyFilterActivity
) : SelectionListener {

    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        val a = activity

        // The received list is kept as the activity's selected countries.
        a.selectedCountries = selectedItems
        val items: MutableList<String> = ArrayList(selectedItems.size)

        for (d in selectedItems) {
            items.add(d.label)
        }

        // Up to two labels are joined with ", ". With more, only two are shown plus the rest as a
        // count, so A, B, C gives "A, B, +1". No selection gives "".
        val displayText =
            if (items.size > 2) {
                items[0] + ", " + items[1] + ", +" + (items.size - 2)
            } else {
                items.joinToString()
            }

        a.binding.countryText.setText(displayText)
        a.updateFilterCount()
    }
}
