package adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemCardBinding

/**
 * The binding's leftContainer, not its root, becomes this holder's item view.
 */
class LabelViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.leftContainer)
