/*
 * Stores the chosen contract types on the activity, writes their labels into ownerDropdown and
 * refreshes the filter count.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractListingActivityFilter
import app.filter.FilterItem
import selection.SelectionListener

class ContractListingThirdSelectionListener(private val activity: ContractListingActivityFilter) : SelectionListener {
    override fun onItemsSelected(selectedItems: java.util.ArrayList<FilterItem>) {
        activity.selectedContractTypes = selectedItems
        val names = selectedItems.map { it.label }
        // Four labels A to D show as "A, B, +2"; two or fewer are joined with commas, and an empty
        // selection leaves empty text.
        activity.binding.ownerDropdown.setText(
            if (names.size > 2) "${names[0]}, ${names[1]}, +${names.size - 2}"
            else names.joinToString()
        )
        activity.updateFilterCount()
    }
}
