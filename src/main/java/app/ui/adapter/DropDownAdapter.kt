/*
 * Shows a read-only list of strings inside a ListPickerDialog and marks the row at
 * selectedPosition with a check image. Tapping a row dismisses the dialog and reports the string
 * to listener, which must be set before any row is clicked.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.signing.ui.ListPickerDialog

class DropDownAdapter(context: Context,val dialogFragment: ListPickerDialog) : ListAdapter<String, DropDownViewHolder >(
    DropDownDiffCallback()) {
        lateinit var listener:OptionListener
        /**
         * -1 means no row shows the marker.
         */
        var selectedPosition = -1

    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
        val binding = holder.binding
        val dropDownValue = getItem(position)
        val data = dropDownValue
        val selectedPosition = selectedPosition
        binding.captionText.setText(data)
        binding.secondImage.isVisible = selectedPosition == holder.bindingAdapterPosition
        val listener = DropDownItemClickListener(this, dropDownValue)
        holder.itemView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder {
        return DropDownViewHolder(parent)
    }
}
