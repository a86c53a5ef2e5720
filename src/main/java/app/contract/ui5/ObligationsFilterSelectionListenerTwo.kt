/*
 * Receives the priorities picked in the dialog and stores them as the activity's selection, which
 * the next dialog opening preselects. It then shows their labels in the priority field and updates
 * the filter count.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ObligationsFilterSelectionListenerTwo(private val activity: ObligationsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        activity.selectedPriorities = selectedItems
        val arrayList = ArrayList<String>(selectedItems.size)
        val it = selectedItems.iterator()
        while (it.hasNext()) {
            val next = it.next()
            arrayList.add(next.label)
        }
        // Six labels collapse to the first two plus "+4". With two or fewer the labels are simply
        // comma-joined, so an empty pick clears the field.
        val str: String?
        if (arrayList.size > 2) {
            val first = arrayList[0]
            val second = arrayList[1]
            str = "$first, $second, +${arrayList.size - 2}"
        } else {
            str = arrayList.joinToString()
        }
        activity.mDataBinding.filterBinding.priorityText.setText(str)
        activity.updateFilterCount()
    }
}
