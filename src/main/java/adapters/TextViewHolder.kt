/*
 * Inflates a layout by its resource id into the parent, unattached. It then binds that view as
 * HeaderTextsBinding for the adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.HeaderTextsBinding

class TextViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(2131558713, parent, false)) {
    val binding: HeaderTextsBinding = HeaderTextsBinding.bind(itemView)
}
