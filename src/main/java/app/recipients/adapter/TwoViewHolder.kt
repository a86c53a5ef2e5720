/*
 * Row holder for a thumbnail item. The layout is inflated against the parent without attaching,
 * and its text view and image view are looked up by id in that order. Finding both returns a
 * ThumbnailBinding2 whose first two arguments are the root. Otherwise a NullPointerException names
 * the resource of the id that missingId was left at.
 */
package app.recipients.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThumbnailBinding2
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings

class TwoViewHolder private constructor(val binding: ThumbnailBinding2):RecyclerView.ViewHolder(
    binding.rootLayout
) {
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {
        // Inflates the row and binds its views, failing on the first one that is missing
        fun inflateBinding(parent: ViewGroup): ThumbnailBinding2 {
            val view = LayoutInflater.from(parent.context).inflate(2131558773, parent, false)
            val layout = view as ConstraintLayout
            var missingId = 2131362986
            val view1 = ViewBindings.findChildViewById<View>(view, 2131362986) as TextView?
            if (view1 != null) {
                missingId = 2131363668
                val view2 = ViewBindings.findChildViewById<View>(view, 2131363668) as ShapeableImageView?
                if (view2 != null) {
                    return ThumbnailBinding2(layout, layout, view1, view2)
                }
            }
            // If the text view is missing, missingId still holds its id, because the image lookup
            // is never tried.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
