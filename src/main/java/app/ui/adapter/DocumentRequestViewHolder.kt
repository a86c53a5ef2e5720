/*
 * Holds the SignItemViewBinding of one document request row, using its root as the item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.SignItemViewBinding

class DocumentRequestViewHolder(
    val binding: SignItemViewBinding
) :
    RecyclerView.ViewHolder(binding.root)
