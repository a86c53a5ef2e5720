package selection

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.filter.FilterItem

object SelectionDialogs {
    /**
     * Lists items by label with the ones in selectedItems (matched by value) checked. With
     * singleSelect one item at most stays checked. OK hands the checked items, in list order, to
     * listener; cancel changes nothing.
     */
    @JvmStatic
    fun show(
        selectedItems: List<FilterItem>?,
        context: Context,
        title: String,
        singleSelect: Boolean,
        items: List<FilterItem>?,
        listener: SelectionListener
    ) {
        val all = items ?: emptyList()
        val labels = Array<CharSequence>(all.size) { all[it].label }
        val checked = BooleanArray(all.size) { i -> selectedItems?.any { it.value == all[i].value } == true }
        val builder = AlertDialog.Builder(context).setTitle(title)
        if (singleSelect) {
            builder.setSingleChoiceItems(labels, checked.indexOfFirst { it }) { _, which ->
                checked.fill(false)
                checked[which] = true
            }
        } else {
            builder.setMultiChoiceItems(labels, checked) { _, which, isChecked -> checked[which] = isChecked }
        }
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            val chosen = ArrayList<FilterItem>()
            all.forEachIndexed { i, item ->
                item.selected = checked[i]
                if (checked[i]) chosen.add(item)
            }
            listener.onItemsSelected(chosen)
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }
}
