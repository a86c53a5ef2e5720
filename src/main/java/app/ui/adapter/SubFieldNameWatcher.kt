/*
 * After each edit, writes the trimmed text of a sub-field's input into that sub-field and
 * resubmits the activity's radio button list; for example, typing "  Yes " stores "Yes".
 */
package app.ui.adapter

import android.text.Editable
import android.text.TextWatcher

class SubFieldNameWatcher(
    private val adapter: SubFieldsAdapter,
    private val holder: TextInputViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val watcher = this
        with(adapter.listener) {
            val content = editable.toString().trim()
            val index = watcher.holder.adapterPosition
            val items = radioButtonAdapter.currentList.toMutableList()
            try {
                // The sub-field is changed in place and put back at the same index, so the list
                // keeps its order. An invalid position skips the update and resubmits the list
                // unchanged.
                val subField = items.removeAt(index)
                subField.subFieldName = content
                items.add(index, subField)
            } catch (exception: IndexOutOfBoundsException) {
                exception.printStackTrace()
            }
            radioButtonAdapter.submitList(items)
        }
    }
}
