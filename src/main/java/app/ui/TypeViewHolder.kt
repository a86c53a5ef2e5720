/*
 * Row holder for types: the secondary constructor inflates the header card from parent's context
 * and uses rootLayout as the item view.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeaderCardBinding

class TypeViewHolder private constructor(
    val binding: HeaderCardBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    constructor(parent: ViewGroup) : this(HeaderCardBinding.inflate(LayoutInflater.from(parent.context), parent))
}
