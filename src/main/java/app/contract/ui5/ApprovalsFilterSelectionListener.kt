/*
 * Saves the approval statuses chosen in the dialog on the activity, writes a short summary of
 * their labels into the status field, then has the activity recount its filters.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ApprovalsFilterSelectionListener(private val activity: ApprovalsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        activity.approvalStatusSelected = selectedItems
        val vector = ArrayList<String>(selectedItems.size)
        for (item in selectedItems) {
            vector.add(item.label)
        }
        // Over two labels, such as A, B, C, D, show as "A, B, +2". Fewer are comma-joined, so an
        // empty pick leaves the field blank.
        val str: String?
        if (vector.size > 2) {
            val first = vector[0]
            val second = vector[1]
            str = "$first, $second, +${vector.size - 2}"
        } else {
            str = vector.joinToString()
        }
        activity.binding.dateBinding.approvalStatusText.setText(str)
        activity.updateFilterCount()
    }
}
