/*
 * Toggles a sub-field's default flag when its radio icon is tapped and clears the flag on every
 * sub-field with another id.
 */
package app.ui.adapter

import android.view.View
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ToggleDefaultClickListener(
    private val adapter: SubFieldsAdapter,
    private val field: DomainSubField,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val id = field.id

        with(adapter.listener) {
            hideKeyboard()
            val items = radioButtonAdapter.currentList.toMutableList()
            // For example, flags [false, true, false] become [true, false, false] when the first
            // row is tapped, and tapping the current default clears all of them. The flags change
            // on objects the current list already holds, so notifyDataSetChanged redraws every row
            // whatever the diff finds.
            for (index in items.indices) {
                val item = items.removeAt(index)
                val default = item.defaultValue
                if (item.id == id) {
                    item.defaultValue = !default
                } else {
                    item.defaultValue = false
                }
                items.add(index, item)
            }
            radioButtonAdapter.submitList(items)
            radioButtonAdapter.notifyDataSetChanged()
        }
    }
}
