/*
 * Keeps an option's text in sync with the list. After each edit it hides the row's error once text
 * is present, writes the trimmed text into the item at the row's current position, clears that
 * item's deleted flag and resubmits the list. The adapter passes the same holder as both holder
 * and itemHolder.
 */
package app.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.zoho.sign.sdk.extension.orFalse
import kotlin.jvm.internal.Ref

class DropDownTextWatcher(
    val holder: EditableViewHolder,
    val adapter: DropDownListAdapter,
    val itemHolder: EditableViewHolder,
    val enableDefaultOption: Ref.BooleanRef
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
    override fun afterTextChanged(editable: Editable?) {
        if (editable?.isNotEmpty() == true) {
            if (holder.binding.signSdkDropDownListItemEditTextError.isVisible) {
                holder.binding.signSdkDropDownListItemEditTextError.isVisible = false
            }
        }
        val position = itemHolder.bindingAdapterPosition
        val value = editable.toString().trim()
        // Replace the edited option in the adapter's list with its new text
        val list = adapter.listener.dropdownAdapter.currentList.toMutableList()
        list.removeAt(position)?.let { dropDownValue ->
            dropDownValue.isDeleted = false
            dropDownValue.dropdownValue = value
            list.add(position, dropDownValue)
        }
        adapter.listener.dropdownAdapter.submitList(list)
        // The flag is true for non-empty text, so the default marker can be set only once the
        // option has text.
        enableDefaultOption.element = (editable?.isNotEmpty()).orFalse()
    }
}
