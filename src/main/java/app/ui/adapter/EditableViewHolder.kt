/*
 * Holds an option row's binding and caps its input field at 100 characters once, for every later
 * rebind.
 */
package app.ui.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditableCardBinding

class EditableViewHolder(val binding: EditableCardBinding): RecyclerView.ViewHolder(binding.root){
    init {
        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(100))
    }
}
