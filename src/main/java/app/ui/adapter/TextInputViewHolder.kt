/*
 * Holds one text input row and, once per holder at creation, limits its input field to 100
 * characters, replacing any filters the field had.
 */
package app.ui.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageFieldBinding

class TextInputViewHolder(val binding: ImageFieldBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
    }
}
