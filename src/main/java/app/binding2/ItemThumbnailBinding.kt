/*
 * Binds a title string and a drawable onto a ConstraintLayout row with two ShapeableImageViews and
 * a MaterialTextView. setTitle and setThumbnail store their values in base-class fields and set
 * bits 0x1 and 0x2, while invalidateAll() sets 0x4 for a full refresh. executeBindings swaps out
 * the bits under the lock and updates only the views tied to set bits. The companion's table lets
 * mapBindings place one view by its view id.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ItemThumbnailBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, iconView: ShapeableImageView, thumbnailView: ShapeableImageView, container: ConstraintLayout, titleText: MaterialTextView) : ItemThumbnailBaseBinding(bindingComponent, root, iconView, thumbnailView, container, titleText) {
    var dirtyFlags: Long = 0

    /**
     * Passing sViewsWithIds makes mapBindings also put the view with that id into the array, at
     * index 3.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * The array order is 0 the container, 1 the icon, 2 the title and 3 the id-mapped thumbnail
     * view. Only the views read from indexes 0 to 2 have their tags cleared, and root gets this
     * binding as a keyed tag.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : this(bindingComponent, root, bindings[1] as ShapeableImageView, bindings[3] as ShapeableImageView, bindings[0] as ConstraintLayout, bindings[2] as MaterialTextView) {
        dirtyFlags = -1L
        iconView.setTag(null)
        container.setTag(null)
        titleText.setTag(null)
        root.setTag(2131362427, this)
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
     * Ids 118 and 87 go through the setters. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (118 == variableId) {
            setTitle(variable as String?)
        } else if (87 == variableId) {
            setThumbnail(variable as Drawable?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(118)
        requestRebind()
    }

    override fun setThumbnail(thumbnail: Drawable?) {
        this.mThumbnail = thumbnail
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(87)
        requestRebind()
    }

    /**
     * The title uses mask 0x5, its bit 0x1 plus full refresh. The drawable uses 0x6 and is written
     * to iconView.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val title = mTitle
        val thumbnail = mThumbnail
        val dirtyFlagsTitle: Long = dirtyFlags and 0x5L

        if (dirtyFlags and 0x6L != 0L) {
            this.iconView.setImageDrawable(thumbnail)
        }
        if (dirtyFlagsTitle != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title)
        }
    }

    /**
     * The init block fills the table when the class is first loaded. That happens before the
     * public constructor passes the table to mapBindings.
     */
    companion object {
        // view id -> index of the bound view
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131364389, 3)
        }
    }
}
