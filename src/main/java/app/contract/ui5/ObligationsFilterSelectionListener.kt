/*
 * Takes the categories chosen in the dialog and keeps them on the activity as the next dialog's
 * preselection. It then writes a label summary into the category field and asks for a filter
 * recount.
 */
package app.contract.ui5

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import app.filter.FilterItem
import selection.SelectionListener

class ObligationsFilterSelectionListener(private val activity: ObligationsFilterActivity) : SelectionListener {
    override fun onItemsSelected(selectedItems: ArrayList<FilterItem>) {
        activity.selectedCategories = selectedItems
        val arrayList = ArrayList<String>(selectedItems.size)
        for (item in selectedItems) {
            arrayList.add(item.label)
        }
        // More than two labels show as the first two plus a count of the rest; five labels give
        // "A, B, +3".
        val str: String?
        if (arrayList.size > 2) {
            val first = arrayList[0]
            val second = arrayList[1]
            str = "$first, $second, +${arrayList.size - 2}"
        } else {
            str = arrayList.joinToString()
        }
        activity.mDataBinding.filterBinding.categoryText.setText(str)
        activity.updateFilterCount()
    }
}
