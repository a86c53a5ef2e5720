/*
 * Stores the chosen counterparties on the activity, writes their labels into categoryDropdown and
 * refreshes the filter count.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractListingActivityFilter
import app.filter.FilterItem
import selection.SelectionListener

class ContractListingFirstSelectionListener(private val activity: ContractListingActivityFilter) : SelectionListener {
    override fun onItemsSelected(selectedItems: java.util.ArrayList<FilterItem>) {
        activity.selectedCounterparties = selectedItems
        val names = selectedItems.map { it.label }
        // More than two labels are shortened, so A, B, C, D shows as "A, B, +2"; two or fewer are
        // joined with commas, and none gives empty text.
        activity.binding.categoryDropdown.setText(
            if (names.size > 2) "${names[0]}, ${names[1]}, +${names.size - 2}"
            else names.joinToString()
        )
        activity.updateFilterCount()
    }
}
