package adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding

/**
 * Holds an ItemImageBinding and uses its root view as the item view.
 */
class RowViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)
