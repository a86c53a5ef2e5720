/*
 * Inflates a layout by its resource id into the parent without attaching it. It then binds the
 * item view as ThumbnailBinding.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThumbnailBinding

class ImageViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(2131558757, parent, false)) {
    val binding: ThumbnailBinding = ThumbnailBinding.bind(itemView)
}
