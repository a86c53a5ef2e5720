/*
 * Compares options by string value for both identity and contents, so two equal strings count as
 * the same item.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DropDownDiffCallback : DiffUtil.ItemCallback<String>(){
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
