/*
 * Inflates a layout by its raw resource id into the parent without attaching it. It binds the view
 * as AvatarTextBinding.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarTextBinding
import app.cache.view.FieldTypeUtils

class ImageTextViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(2131558770, parent, false)) {
    val binding: AvatarTextBinding = AvatarTextBinding.bind(itemView)
    /**
     * This refers to the FieldTypeUtils object itself. No new instance is created per holder.
     */
    internal val holderHelper: FieldTypeUtils = FieldTypeUtils
}
