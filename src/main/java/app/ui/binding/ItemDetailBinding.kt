/*
 * Binds one schedule row: an icon drawable, a text built from title and detail, and a subtitle.
 * Each setter stores its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import app.R
import app.dashboard.CalendarDetailsViewModel

class ItemDetailBinding(
        root: View,
        bindingComponent: DataBindingComponent?
, icon: ShellImageView, title: ShellTextView, subtitle: ShellTextView
) : ScheduleRowItemBinding(root, bindingComponent, icon, title, subtitle) {
    /**
     * Bits: 0x1 title, 0x2 icon, 0x4 subtitle, 0x8 detail, 0x20 a full invalidation.
     */
    @JvmField var mDirtyFlags: Long = 0L

    /**
     * Maps the five views of layout_calendar_schedule_row_item: 1 the icon, 2 the subtitle, 3 the
     * title and 4 the barrier. Slot 3 is passed before slot 2.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    /**
     * The primary constructor takes root before bindingComponent, the reverse of this one.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            this(root, bindingComponent, bindings[1] as ShellImageView, bindings[3] as ShellTextView, bindings[2] as ShellTextView) {
        mDirtyFlags = -1L
        iconView.tag = null
        titleView.tag = null
        detailView.tag = null
        (bindings[0] as View).tag = null
        setRootTag(root)
        invalidateAll()
    }
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val title = title
        val icon = icon
        val subtitle = subtitle
        // This is a local copy, so the dash or prefix below never changes the stored detail; each
        // pass starts again from the raw value.
        var detail = detail

        if (dirtyFlags and 0x22L != 0L) {
            iconView.setImageDrawable(icon)
        }
        // 0x29 joins the title, detail and invalidation bits because both values feed one text.
        if (dirtyFlags and 0x29L != 0L) {
            // A missing detail shows a dash; otherwise the title, if any, is put in front.
            val view: TextView = titleView
            // For example, a null detail shows "-" whatever the title; title "Due: " with detail
            // "Mon" shows "Due: Mon"; "Mon" alone shows "Mon". No separator is added.
            if (detail == null) {
                detail = "-"
            } else if (title != null) {
                detail = title + detail
            }
            view.text = detail
        }
        if (dirtyFlags and 0x24L != 0L) {
            // The library adapter skips the update when the text is unchanged, while the title
            // view above is reassigned every time.
            TextViewBindingAdapter.setText(detailView, subtitle)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, which all three masks include, so every view is refreshed.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so changes arrive only through the setters.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false

    }

    /**
     * Ids 50, 88, 175 and 189 go to setters that raise their bits; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (50 == variableId) {
            setTitle(variable as String?)
        } else
            if (88 == variableId) {
                setIcon(variable as Drawable?)
            } else
                if (175 == variableId) {
                    setSubtitle(variable as String?)
                } else
                    if (189 == variableId) {
                        setDetail(variable as String?)
                    } else {
                        if (190 != variableId) {
                            return false
                        }
                        variable as CalendarDetailsViewModel?
                    }
        return true
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(88)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(175)
        requestRebind()
    }

    override fun setDetail(detail: String?) {
        this.detail = detail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(189)
        requestRebind()
    }
    companion object {


        @JvmField
        val sViewsWithIds: SparseIntArray

        init {

            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.detail_view_start_approval, 4)
        }
    }

}
