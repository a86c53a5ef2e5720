/*
 * Selection callback that saves the chosen items as the activity's selected task types, writes a
 * label summary into the status dropdown, and only then refreshes the filter count, so the count
 * sees the new list.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractObligationFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

// Stores the selected secondary items and shows their labels in the status dropdown
class SecondaryObligationSelectionListener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : SelectionListener {
    override fun onItemsSelected(items: ArrayList<FilterItem>) {
        contractObligationFilterActivity.selectedTaskTypes = items
        val labels = ArrayList<String>(items.size)
        for (filterItem in items) {
            labels.add(filterItem.label)
        }
        // More than two labels collapse to the first two plus a count of the rest, e.g. four
        // labels show the first two and "+2"; two or fewer are joined with ", ", and an empty list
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
            .statusDropdown
            .setText(displayText)


        contractObligationFilterActivity
            .updateFilterCount()

    }
}
