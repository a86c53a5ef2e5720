/*
 * Row holder for a three-text item, inflated against the parent without attaching. Its companion
 * looks up the child ids in a fixed order and updates missingId before each lookup. It returns the
 * binding only when every view is found; otherwise it throws a NullPointerException naming the
 * resource of the first missing id.
 */
package app.recipients.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ThreeTextItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import android.view.View

class ThreeTextViewHolder private constructor(val binding: ThreeTextItemBinding) :RecyclerView.ViewHolder(
    binding.root
) {
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {
        // Inflates the row and binds its views, failing on the first one that is missing
        fun inflateBinding(parent: ViewGroup): ThreeTextItemBinding {
            val view = LayoutInflater.from(parent.context).inflate(2131558766, parent, false)
            // Here the root is cast before any lookup, so a wrong root type fails with
            // ClassCastException ahead of any missing-view check.
            val layout = view as ConstraintLayout
            var missingId = 2131362357
            val view1 = ViewBindings.findChildViewById<View>(view, 2131362357) as MaterialTextView?
            if (view1 != null) {
                missingId = 2131362359
                val view2 = ViewBindings.findChildViewById<View>(view, 2131362359) as MaterialTextView?
                if (view2 != null) {
                    missingId = 2131362360
                    // This FrameLayout is only required to exist and is not stored in the binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131362360) as FrameLayout? != null) {
                        missingId = 2131362363
                        val view3 = ViewBindings.findChildViewById<View>(view, 2131362363) as MaterialTextView?
                        if (view3 != null) {
                            missingId = 2131362692
                            val view4 = ViewBindings.findChildViewById<View>(view, 2131362692) as ShapeableImageView?
                            if (view4 != null) {
                                // The root is passed as both the first and second arguments,
                                // followed by the three text views and the image in lookup order.
                                return ThreeTextItemBinding(layout, layout, view1, view2, view3, view4)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
