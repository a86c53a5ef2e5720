/*
 * Binds a label string and an icon drawable onto a LinearLayout row holding a ShapeableImageView
 * and a MaterialTextView. setVariable stores into base-class fields and sets bit 0x1 for the label
 * or 0x2 for the icon, while invalidateAll() sets 0x4. executeBindings swaps out the bits under
 * the lock and writes only the views whose own bit, or the 0x4 bit, is set.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ItemIconBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, iconView: ShapeableImageView, textView: MaterialTextView) : BaseImageTextBinding(bindingComponent, root, iconView, textView) {
    var dirtyFlags: Long = 0

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * mapBindings returns the views in this order: 0 the root LinearLayout, 1 the icon, 2 the
     * text. invalidateAll() then replaces the all-ones start value with 0x4.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : this(bindingComponent, root, bindings[1] as ShapeableImageView, bindings[2] as MaterialTextView) {
        dirtyFlags = -1L
        (bindings[0] as LinearLayout).setTag(null)
        iconView.setTag(null)
        textView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Assigns the fields directly rather than through setters. Ids other than 113 and 89 return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (113 == variableId) {
            this.labelText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(113)
            requestRebind()
        } else if (89 == variableId) {
            this.iconDrawable = variable as Drawable?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(89)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val labelText = labelText
        val iconDrawable = iconDrawable
        // Mask 0x5 is the label bit plus full refresh, and 0x6 below is the icon bit plus full
        // refresh. Example: after only id 89 is set, the bits are 0x2, so the icon is written and
        // the text is not.
        val dirtyFlagsLabelText: Long = dirtyFlags and 0x5L

        if (dirtyFlags and 0x6L != 0L) {
            this.iconView.setImageDrawable(iconDrawable)
        }
        if (dirtyFlagsLabelText != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelText)
        }
    }
}
