/*
 * Row holder for a card item: the public constructor inflates CardItemBinding against the parent
 * and keeps the binding, so callers can reach the row's views.
 */
package app.recipients.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardItemBinding

class BindingViewHolder private constructor(val binding: CardItemBinding) :
    RecyclerView.ViewHolder(binding.rootView) {

    constructor(parent: ViewGroup) : this(
        CardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    )
}
