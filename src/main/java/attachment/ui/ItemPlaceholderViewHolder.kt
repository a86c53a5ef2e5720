/*
 * Holds an inflated card item layout for a RecyclerView row with no binding logic; the public
 * constructor inflates it from the parent's context.
 */
package attachment.ui

import app.binding2.CardItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemPlaceholderViewHolder private constructor(
    val binding: CardItemBinding
) : RecyclerView.ViewHolder(
    binding.rootView
) {

    constructor(parent: ViewGroup) : this(
        CardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )
}
