package app.contacts.activity

import com.zoho.counterparties.activity.AllContractFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

/**
 * Saves the chosen filters, then shows their labels in the dropdown.
 */
class ContractSelectionListener(
    private val activity: AllContractFilterActivity
) : SelectionListener {

    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        val a = activity

        // Save selection
        a.appliedFilters = selectedItems

        val items: MutableList<String> = ArrayList(selectedItems.size)
        for (d in selectedItems) {
            items.add(d.label)
        }

        // More than two labels are shortened to the first two and a "+N" count
        val displayText =
            if (items.size > 2) {
                "${items[0]}, ${items[1]}, +${items.size - 2}"
            } else {
                items.joinToString()
            }

        // Set dropdown text
        a.binding.dropdown.setText(displayText)

        // Update count
        a.updateFilterCount()
    }
}
