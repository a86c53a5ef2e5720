/*
 * Handles the requested-for choices from the selection dialog. It stores them on the activity,
 * summarises their labels in the requested-for field and then triggers the filter recount.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ApprovalsFilterSelectionListenerTwo(private val activity: ApprovalsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        // Stored first so the requested-for dialog reopens with this selection.
        activity.requestedForSelected = selectedItems
        val vector = ArrayList<String>(selectedItems.size)
        val it = selectedItems.iterator()
        while (it.hasNext()) {
            vector.add(it.next().label)
        }
        // Three labels X, Y, Z become "X, Y, +1". One or two labels are joined with ", ", and an
        // empty selection clears the field.
        val str: String?
        if (vector.size > 2) {
            val first = vector[0]
            val second = vector[1]
            str = "$first, $second, +${vector.size - 2}"
        } else {
            str = vector.joinToString()
        }
        activity.binding.dateBinding.requestedForText.setText(str)
        activity.updateFilterCount()
    }
}
