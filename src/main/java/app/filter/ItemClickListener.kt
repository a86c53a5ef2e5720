/*
 * Handles a row tap by changing selected flags in the bound list, then syncing the adapter's
 * selectedItems with those flags, notifying the selection listener and redrawing.
 */
package app.filter

import android.view.View
import app.filter.FilterItem

class ItemClickListener(private val holder: SearchableAdapter.ItemViewHolder, private val list: List<FilterItem>, private val position: Int,
                        private val adapter: SearchableAdapter
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // With multiSelect true, selecting a row first clears every other row, so at most one row
        // stays selected. With false or null, the tapped row simply toggles.
        if (adapter.multiSelect == true) {
            if (list[position].selected) {
                list[position].selected = false
            } else {
                for (item in list) {
                    item.selected = false
                }
                list[position].selected = true
            }
        } else {
            list[position].selected = !list[position].selected
        }
        // Every flag in the list is checked again: selected items missing from selectedItems are
        // added, and unselected ones present are removed. The contains checks keep duplicates out.
        for (item in list.indices) {
            if (list[item].selected) {
                if (!adapter.selectedItems.contains(list[item])) {
                    adapter.selectedItems.add(list[item])
                }
            } else {
                if (adapter.selectedItems.contains(list[item])) {
                    adapter.selectedItems.remove(list[item])
                }
            }
        }
        if (adapter.selectionListener != null)
            adapter.selectionListener!!.showChips(adapter.selectedItems)

        adapter.notifyDataSetChanged()
    }

}
