/*
 * Holds an ItemCardBinding2 and uses its root view as the RecyclerView item view.
 */
package adapters

import app.binding2.ItemCardBinding2
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ItemCardBinding2) : RecyclerView.ViewHolder(binding.root)
