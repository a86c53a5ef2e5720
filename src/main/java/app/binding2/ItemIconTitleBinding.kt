/*
 * Binds a title string and an icon drawable onto a LinearLayout row holding a ShapeableImageView
 * and a MaterialTextView. It uses the same bit scheme as the plain icon row: 0x1 for text, 0x2 for
 * the icon and 0x4 for a full refresh. Unlike that row, setVariable goes through the overridable
 * setText and setIcon. Code that calls those setters directly therefore gets the same dirty
 * marking and notification.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ItemIconTitleBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, iconView: ShapeableImageView, textView: MaterialTextView) : BaseImageBinding(bindingComponent, root, iconView, textView) {
    var dirtyFlags: Long = 0

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Reads the mapped views by index: 1 is the icon and 2 the text. It clears the root layout's
     * tag at index 0 before invalidateAll() queues the first full pass.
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (113 == variableId) {
            setText(variable as String?)
        } else if (89 == variableId) {
            setIcon(variable as Drawable?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the title, marks bit 0x1 under the lock, notifies under id 113 and requests a rebind.
     * The text view changes only in the next executeBindings.
     */
    override fun setText(title: String?) {
        this.labelText = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(113)
        requestRebind()
    }

    override fun setIcon(icon: Drawable?) {
        this.iconDrawable = icon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    /**
     * Swaps out the bits under the lock, so a title set while this runs stays pending for the
     * following pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val title = labelText
        val icon = iconDrawable
        val dirtyFlagsTitle: Long = dirtyFlags and 0x5L

        if (dirtyFlags and 0x6L != 0L) {
            this.iconView.setImageDrawable(icon)
        }
        if (dirtyFlagsTitle != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title)
        }
    }
}
