/*
 * Selection callback that saves the chosen items on the activity filter, writes a label summary
 * into its start dropdown, and only then asks the filter to recount, so the count sees the new
 * list.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractActivityFilter
import app.filter.FilterItem
import selection.SelectionListener

// Stores the selected items and shows their labels in the start dropdown
class ActivityFilterSelectionListener(
    private val contractActivityFilter: ContractActivityFilter
) : SelectionListener {
    override fun onItemsSelected(items: ArrayList<FilterItem>) {
        contractActivityFilter.taskTypeItems = items
        val labels = ArrayList<String>(items.size)
        for (filterItem in items) {
            labels.add(filterItem.label)
        }
        val displayText =
            if (labels.size > 2) {
                labels
                    .get(0) + ", " + labels
                    .get(1) + ", +" + (labels.size - 2)
            } else {
                labels.joinToString()
            }
        contractActivityFilter
            .binding
            .startDropdown
            .setText(displayText)


        contractActivityFilter
            .updateFilterCount()

    }
}
