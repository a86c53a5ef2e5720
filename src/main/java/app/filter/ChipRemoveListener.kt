/*
 * Removes its chip from the fragment's chip group when clicked. If the adapter exists, it also
 * unselects the matching row in both filteredItems and items, passes the reduced selection to the
 * fragment's showChips, and redraws the rows.
 */
package app.filter

import android.view.View
import app.filter.FilterItem
import com.google.android.material.chip.Chip

class ChipRemoveListener(private val host : ChipFilterFragment, private val chip : Chip,
                         private val item : FilterItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.binding.chipGroup.removeView(chip)
        host.adapter?.apply {
            val item = item
            val selectedItemList = selectedItems
            // Matches rows by value, not by identity. Only the first match in filteredItems and
            // the first in items is unselected.
            for (co in filteredItems) {
                if (item.value == co.value) {
                    selectedItemList.remove(item)
                    co.selected = false
                    break
                }
            }
            for (co in items) {
                if (item.value == co.value) {
                    selectedItemList.remove(item)
                    co.selected = false
                    break
                }
            }
            // The listener gets the selection after the removals above, so it matches the row
            // flags just cleared.
            selectionListener?.showChips(selectedItemList)
            notifyDataSetChanged()
        }
    }
}
