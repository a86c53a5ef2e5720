/*
 * Lists reason strings, ticks the row equal to selectedReason, and sends taps to ItemClickListener
 * with the listener and that row's string. In DIFF_CALLBACK the string serves as both identity and
 * content, so an edited reason shows as a removal plus an insertion.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemClickListener
import adapters.RowViewHolder
import app.binding2.ItemImageBinding
import app.signing.ui.ReasonSelectionHandler

/**
 * selectedReason is a val, so the ticked reason cannot change for the lifetime of this adapter.
 */
class ReasonAdapter(val listener: ReasonSelectionHandler, val selectedReason:String) :
    ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent)
        return RowViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reason = getItem(position)
        val binding = (holder as RowViewHolder).binding
        binding.captionText.text = reason
        val tickIcon = binding.secondImage
        // Matching is by string equality, so every row whose text equals selectedReason gets the
        // tick.
        tickIcon.isVisible = reason == selectedReason
        binding.container.setOnClickListener(
            ItemClickListener(
                listener, reason
            )
        )
    }
}
