/*
 * Stores the chosen contract statuses on the activity, writes their labels into assigneeDropdown
 * and refreshes the filter count.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractListingActivityFilter
import app.filter.FilterItem
import selection.SelectionListener

class ContractListingFourthSelectionListener(private val activity: ContractListingActivityFilter) : SelectionListener {
    override fun onItemsSelected(selectedItems: java.util.ArrayList<FilterItem>) {
        activity.selectedContractStatuses = selectedItems
        val names = selectedItems.map { it.label }
        // Labels A, B, C show as "A, B, +1"; with two or fewer all labels are comma-joined, and an
        // empty selection clears the text.
        activity.binding.assigneeDropdown.setText(
            if (names.size > 2) "${names[0]}, ${names[1]}, +${names.size - 2}"
            else names.joinToString()
        )
        activity.updateFilterCount()
    }
}
