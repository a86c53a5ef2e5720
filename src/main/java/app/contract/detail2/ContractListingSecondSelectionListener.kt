/*
 * Stores the chosen departments on the activity, writes their labels into priorityDropdown and
 * refreshes the filter count.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractListingActivityFilter
import app.filter.FilterItem
import selection.SelectionListener

class ContractListingSecondSelectionListener(private val activity: ContractListingActivityFilter) : SelectionListener {
    override fun onItemsSelected(selectedItems: java.util.ArrayList<FilterItem>) {
        activity.selectedDepartments = selectedItems
        val names = selectedItems.map { it.label }
        // Five labels A to E show as "A, B, +3"; two or fewer are joined with commas, and an empty
        // selection leaves empty text.
        activity.binding.priorityDropdown.setText(
            if (names.size > 2) "${names[0]}, ${names[1]}, +${names.size - 2}"
            else names.joinToString()
        )
        activity.updateFilterCount()
    }
}
