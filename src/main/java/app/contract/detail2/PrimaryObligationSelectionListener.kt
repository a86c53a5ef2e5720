/*
 * Selection callback that saves the chosen items as the activity's selected priorities, writes a
 * label summary into the type dropdown, and only then refreshes the filter count, so the count
 * sees the new list.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractObligationFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

// Stores the selected primary items and shows their labels in the type dropdown
class PrimaryObligationSelectionListener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : SelectionListener {
    override fun onItemsSelected(items: ArrayList<FilterItem>) {
        contractObligationFilterActivity.selectedPriorities = items
        val labels = ArrayList<String>(items.size)
        for (filterItem in items) {
            labels.add(filterItem.label)
        }
        // More than two labels collapse to the first two plus a count of the rest, e.g. five
        // labels show the first two and "+3"; two or fewer are joined with ", ", and an empty list
        // gives empty text.
        val displayText =
            if (labels.size > 2) {
                labels
                    .get(0) + ", " + labels
                    .get(1) + ", +" + (labels.size - 2)
            } else {
                labels.joinToString()
            }
        contractObligationFilterActivity
            .binding
            .typeDropdown
            .setText(displayText)


        contractObligationFilterActivity
            .updateFilterCount()

    }
}
