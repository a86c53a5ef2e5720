/*
 * Binds a fixed set of nullable values onto a button row made of a root ConstraintLayout, an
 * action MaterialButton, a label TextView and a LinearLayout container. Each setter stores its
 * value in a base-class field, sets one bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the same lock, then updates only the views whose bits
 * are set. Bit 0x40 stands for a full refresh and is part of every mask, so after invalidateAll()
 * the next pass writes every view.
 */
package app.binding2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

class ItemButtonBinding : BaseButtonBinding {
    // views
    val rootLayout: ConstraintLayout
    /**
     * Starts with every bit set. The constructor ends by calling invalidateAll(), which replaces this with
     * 0x40.
     */
    var dirtyFlags: Long = -0x1L

    /**
     * mapBindings collects the 4 bound views of the inflated layout into an array. The private
     * constructor unpacks it by index: 0 is the container, 1 the root layout, 2 the label and 3
     * the action button.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    // Receives the views mapped from the layout
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : super(bindingComponent, view, os[3] as MaterialButton, os[2] as TextView,
            os[0] as LinearLayout) {
        // mapBindings has already read the views' tags, so they are cleared here. setRootTag then
        // links the root view to this binding, and invalidateAll() runs last so the first pass
        // writes every view.
        this.rootLayout = os[1] as ConstraintLayout
        rootLayout.setTag(null)
        this.actionButton.setTag(null)
        this.label.setTag(null)
        this.container.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * True from construction, or from any setter, until executeBindings has swapped the bits out.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This overwrites rather than ORs, so any pending bits are dropped. 0x40 alone is still
     * enough, because every mask tested in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * No observable fields are watched, so this hook never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Routes a variable id from the layout to its setter. Id 151 is handled inline: it stores
     * visibleFlag and sets bit 0x8. Any other unknown id returns false, so the caller can tell
     * that the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (156 == variableId) {
            setShowIcon(variable as Boolean?)
        } else if (22 == variableId) {
            setLabel(variable as String?)
        } else if (145 == variableId) {
            setChecked(variable as Boolean?)
        } else if (151 == variableId) {
            this.visibleFlag = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(151)
            requestRebind()
        } else if (24 == variableId) {
            setHint(variable as String?)
        } else if (98 == variableId) {
            setLoading(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The value lands in enabledFlag, which executeBindings uses for the root layout's visibility.
     * The lock pairs with the one in executeBindings, so a bit set during a pass stays pending for
     * the next one.
     */
    override fun setShowIcon(showIcon: Boolean?) {
        this.enabledFlag = showIcon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(156)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.labelText = label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * Sets bit 0x4. checkedFlag decides whether actionButton is shown.
     */
    override fun setChecked(checked: Boolean?) {
        this.checkedFlag = checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(145)
        requestRebind()
    }

    /**
     * Sets bit 0x10. The hint is written as the action button's text, not as a hint attribute.
     */
    override fun setHint(hint: String?) {
        this.hintText = hint
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Sets bit 0x20. Loading disables the action button.
     */
    override fun setLoading(loading: Boolean?) {
        this.loadingFlag = loading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(98)
        requestRebind()
    }

    /**
     * Copies and zeroes the dirty bits under the lock first. Setters running during the pass then
     * mark bits for the next pass instead of being cleared by this one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val showIcon = this.enabledFlag
        val showIconI: Int
        val labelText = this.labelText
        val checkedFlag = this.checkedFlag
        val checkedFlagI: Int
        val visibleFlag = this.visibleFlag
        val visibleFlagI: Int
        val hint = this.hintText
        val loadingFlag = this.loadingFlag
        val loadingFlagJava: Boolean
        val dirtyFlagsHint: Long

        // Mask 0x41 is the showIcon bit plus the full-refresh bit. Example: setShowIcon(false)
        // leaves 0x1, so this branch runs and showIconI becomes 8 (View.GONE). safeUnbox reads a
        // null value as false, which also hides the root.
        if (dirtyFlags and 0x41L != 0L) {
            val showIconRead = androidx.databinding.ViewDataBinding.safeUnbox(showIcon)
            dirtyFlags = dirtyFlags or if (showIconRead) 0x1000L else 0x800L
            showIconI = if (showIconRead) 0 else 8
        } else {
            showIconI = 0
        }
        // A true checkedFlag gives 0 (View.VISIBLE) for the action button. False or null gives 8.
        if (dirtyFlags and 0x44L != 0L) {
            val checkedFlagRead = androidx.databinding.ViewDataBinding.safeUnbox(checkedFlag)
            dirtyFlags = dirtyFlags or if (checkedFlagRead) 0x100L else 0x80L
            checkedFlagI = if (checkedFlagRead) 0 else 8
        } else {
            checkedFlagI = 0
        }
        // This value is a margin, not a visibility: true yields 30, and false or null yields 0.
        if (dirtyFlags and 0x48L != 0L) {
            val visibleFlagRead = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag)
            dirtyFlags = dirtyFlags or if (visibleFlagRead) 0x400L else 0x200L
            visibleFlagI = if (visibleFlagRead) 30 else 0
        } else {
            visibleFlagI = 0
        }
        // Mask 0x50 is the hint bit 0x10 plus the full-refresh bit.
        dirtyFlagsHint = dirtyFlags and 0x50L

        // the button is enabled while not loading
        loadingFlagJava = if (dirtyFlags and 0x60L != 0L) !androidx.databinding.ViewDataBinding.safeUnbox(loadingFlag) else false

        // Each write below repeats the mask used to compute its value, so the placeholder 0 from
        // an else branch never reaches a view.
        if (dirtyFlags and 0x41L != 0L) {
            this.rootLayout.setVisibility(showIconI)
        }
        if (dirtyFlags and 0x60L != 0L) {
            this.actionButton.setEnabled(loadingFlagJava)
        }
        if (dirtyFlagsHint != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, hint)
        }
        if (dirtyFlags and 0x44L != 0L) {
            this.actionButton.setVisibility(checkedFlagI)
        }
        if (dirtyFlags and 0x42L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText)
        }
        if (dirtyFlags and 0x48L != 0L) {
            // applies a non-zero left margin to the label, keeping its other margins
            val label: View = this.label
            val margin = visibleFlagI.toFloat()
            // A zero margin skips the update. Setting visibleFlag to false after true therefore
            // leaves the earlier left margin of 30 in place.
            if (margin != 0.0f) {
                val leftMargin = margin.toInt()
                val params = label.layoutParams as ViewGroup.MarginLayoutParams
                // Top and bottom margins are read back, so only the left margin changes.
                val topMargin = (label.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val marginEnd = params.marginEnd
                val bottomMargin = (label.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                params.setMargins(leftMargin, topMargin, marginEnd, bottomMargin)
                label.layoutParams = params
                label.requestLayout()
            }
        }
    }
}
