/*
 * Holds the ItemImageBinding of one spinner option row, using its root as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding

class SpinnerOptionViewHolder(val binding: ItemImageBinding): RecyclerView.ViewHolder(binding.root)
