/*
 * Receives the task types picked in the dialog and stores them as the activity's selection, which
 * the next dialog opening preselects. It then shows their labels in the task type field and
 * updates the filter count.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ObligationsFilterSelectionListenerFour(private val activity: ObligationsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        activity.selectedTaskTypes = selectedItems
        val arrayList = ArrayList<String>(selectedItems.size)
        val it = selectedItems.iterator()
        while (it.hasNext()) {
            arrayList.add(it.next().label)
        }
        // Four labels P, Q, R, S become "P, Q, +2". Two or fewer are joined with ", ", and an
        // empty pick yields an empty string.
        val str: String?
        if (arrayList.size > 2) {
            val first = arrayList[0]
            val second = arrayList[1]
            str = "$first, $second, +${arrayList.size - 2}"
        } else {
            str = arrayList.joinToString()
        }
        activity.mDataBinding.filterBinding.taskTypeText.setText(str)
        activity.updateFilterCount()
    }
}
