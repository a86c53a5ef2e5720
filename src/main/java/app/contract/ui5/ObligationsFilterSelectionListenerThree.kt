/*
 * Receives the statuses picked in the dialog and stores them as the activity's selection, which
 * the next dialog opening preselects. It then shows their labels in the status field and updates
 * the filter count.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ObligationsFilterSelectionListenerThree(private val activity: ObligationsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        activity.selectedStatuses = selectedItems
        val arrayList = ArrayList<String>(selectedItems.size)
        val it = selectedItems.iterator()
        while (it.hasNext()) {
            arrayList.add(it.next().label)
        }
        // Three labels A, B, C become "A, B, +1". One label shows alone, two as "A, B", and none
        // as an empty string.
        val str: String?
        if (arrayList.size > 2) {
            val first = arrayList[0]
            val second = arrayList[1]
            str = "$first, $second, +${arrayList.size - 2}"
        } else {
            str = arrayList.joinToString()
        }
        activity.mDataBinding.filterBinding.statusText.setText(str)
        activity.updateFilterCount()
    }
}
