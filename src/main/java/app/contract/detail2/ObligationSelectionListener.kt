/*
 * Selection callback that saves the chosen items as the activity's selected categories, writes a
 * label summary into the end dropdown, and only then refreshes the filter count, so the count sees
 * the new list.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractObligationFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

// Stores the selected categories and shows their labels in the end dropdown
class ObligationSelectionListener(
    private val contractObligationFilterActivity: ContractObligationFilterActivity
) : SelectionListener {
    override fun onItemsSelected(items: ArrayList<FilterItem>) {
        contractObligationFilterActivity.selectedCategories = items
        val labels = ArrayList<String>(items.size)
        for (filterItem in items) {
            labels.add(filterItem.label)
        }
        // More than two labels collapse to the first two plus a count of the rest, e.g. X, Y, Z
        // gives "X, Y, +1"; two or fewer are joined with ", ", and an empty list gives empty text.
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
            .endDropdown
            .setText(displayText)


        contractObligationFilterActivity
            .updateFilterCount()

    }
}
