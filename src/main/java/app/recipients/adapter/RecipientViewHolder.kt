/*
 * Row holder for a recipient item. The public constructor inflates the row layout against the
 * parent without attaching it, then builds a RecipientItemBinding by looking up each child view by
 * id. The lookups run in a fixed order, nested so that each one runs only if the one before
 * succeeded. If any view is absent, a NullPointerException naming that view's resource entry is
 * thrown instead of a holder being created.
 */
package app.recipients.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecipientItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import android.view.View

class RecipientViewHolder private constructor(val binding: RecipientItemBinding) :RecyclerView.ViewHolder(
    binding.root
) {
    constructor(parent: ViewGroup) : this(inflateBinding(parent))

    private companion object {
        // Inflates the row and binds its views, failing on the first one that is missing
        fun inflateBinding(parent: ViewGroup): RecipientItemBinding {
            val view = LayoutInflater.from(parent.context).inflate(2131558767, parent, false)
            // missingId is updated before each lookup, so falling out of any nested check leaves
            // it on the view that failed. For example, if the first three views are found and the
            // fourth is not, the error names the fourth id.
            var missingId = 2131363465
            val view1 = ViewBindings.findChildViewById<View>(view, 2131363465) as MaterialTextView?
            if (view1 != null) {
                missingId = 2131363467
                // This LinearLayout is only required to exist and is not passed to the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131363467) as LinearLayout? != null) {
                    // The root is cast only after the first two checks pass, so a root that is not
                    // a ConstraintLayout throws ClassCastException rather than the missing-view
                    // error.
                    val layout = view as ConstraintLayout
                    missingId = 2131363483
                    val view2 = ViewBindings.findChildViewById<View>(view, 2131363483) as ShapeableImageView?
                    if (view2 != null) {
                        missingId = 2131363497
                        val view3 = ViewBindings.findChildViewById<View>(view, 2131363497) as MaterialTextView?
                        if (view3 != null) {
                            missingId = 2131363500
                            val view4 = ViewBindings.findChildViewById<View>(view, 2131363500) as MaterialTextView?
                            if (view4 != null) {
                                missingId = 2131363502
                                val view5 = ViewBindings.findChildViewById<View>(view, 2131363502) as ShapeableImageView?
                                if (view5 != null) {
                                    missingId = 2131363505
                                    val view6 = ViewBindings.findChildViewById<View>(view, 2131363505) as ShapeableImageView?
                                    if (view6 != null) {
                                        missingId = 2131363512
                                        val layout1 = ViewBindings.findChildViewById<View>(view, 2131363512) as LinearLayout?
                                        if (layout1 != null) {
                                            missingId = 2131363514
                                            val view7 = ViewBindings.findChildViewById<View>(view, 2131363514) as MaterialTextView?
                                            if (view7 != null) {
                                                missingId = 2131363519
                                                val view8 = ViewBindings.findChildViewById<View>(view, 2131363519) as ShapeableImageView?
                                                if (view8 != null) {
                                                    // The root layout fills both the first and the third
                                                    // constructor parameters; the remaining views follow
                                                    // in lookup order, minus the unstored LinearLayout.
                                                    return RecipientItemBinding(layout, view1, layout, view2, view3,
                                                        view4, view5, view6, layout1, view7, view8)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the package:type/entry name of the id, which makes the
            // message readable, and it is reached only when some lookup failed.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
