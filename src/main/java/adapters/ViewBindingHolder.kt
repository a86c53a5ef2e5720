package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FieldItemBinding

/**
 * Inflates a layout by its resource id into the parent, unattached. It then binds the item view as
 * FieldItemBinding.
 */
class ViewBindingHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(2131558714, parent, false)) {
    val binding: FieldItemBinding = FieldItemBinding.bind(itemView)
}
