/*
 * Holds a picker row's ItemImageBinding; the secondary constructor inflates it from the parent
 * ViewGroup.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding

class DropDownViewHolder(val binding:ItemImageBinding):RecyclerView.ViewHolder(binding.root){
    constructor(parent: ViewGroup):this(ItemImageBinding.inflate(
        LayoutInflater.from(parent.context),parent))
}
