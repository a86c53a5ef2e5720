/*
 * Binds four nullable inputs to a two-view item: checked controls whether containerLayout is
 * visible, label sets its background through bindStatusColorBackground, and hint plus enabled
 * produce labelView's text. The setters mark bits 0x1 checked, 0x2 enabled, 0x4 hint and 0x8
 * label, and invalidateAll sets 0x10. Every mask in executeBindings includes 0x10, so the first
 * pass binds all three outputs.
 */
package app.databinding

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.approval.binding.ApprovalViewBindings

class DetailTextBinding(
    component: DataBindingComponent?,
    root: View,
    labelView: TextView,
    containerLayout: ConstraintLayout
) : CheckableFieldBinding(component, root, labelView, containerLayout) {

    var mDirtyFlags: Long = 0

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds)
    )

    /**
     * Three slots: 0 is the root ConstraintLayout, 1 is labelView, and 2 comes from the id table
     * and has no field.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[1] as TextView, bindings[0] as ConstraintLayout
    ) {
        mDirtyFlags = -1L
        labelView.tag = null
        containerLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setChecked(checked: Boolean?) {
        this.checked = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(84)
        super.requestRebind()
    }

    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(85)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * Bits are read and cleared under the lock. Mask 0x11 (checked), 0x18 (label) and 0x16
     * (enabled or hint) then decide which of the three outputs are redone.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val label = this.label
        val checked = this.checked
        val labelProvider = this.enabled
        val labelText = this.hint

        val flagCheckedStylable = (dirtyFlags and 0x11L) != 0L
        val flagLabel = (dirtyFlags and 0x18L) != 0L
        val flagLabelProvider = (dirtyFlags and 0x16L) != 0L

        var isLabelEnabled = false
        if (flagCheckedStylable) {
            // A null checked unboxes to false, which hides containerLayout below.
            isLabelEnabled = ViewDataBinding.safeUnbox(checked)
            if (flagCheckedStylable) {
                if (isLabelEnabled) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
        }

        if (flagLabelProvider) {
            // When enabled, an underlined ". View Details" suffix is appended
            if (labelProvider != null && labelProvider != false) {
                // A null hint becomes "", so the text is then only the suffix.
                val sb = SpannableStringBuilder(labelText ?: "")
                val content = SpannableString(". View Details")
                // The span runs from index 2 to the end, so the leading ". " stays plain and only
                // "View Details" is underlined.
                content.setSpan(UnderlineSpan(), 2, content.length, 0)
                sb.append(content)
                this.labelView.setText(sb)
            } else {
                // A null or false enabled shows the hint with no suffix.
                this.labelView.setText(labelText)
            }
        }

        // 0 is View.VISIBLE, so only a true checked value shows the container.
        val formattedLabel = if (flagCheckedStylable && isLabelEnabled) 0 else View.GONE
        if (flagCheckedStylable) {
            this.containerLayout.setVisibility(formattedLabel)
        }
        if (flagLabel) {
            ApprovalViewBindings.bindStatusColorBackground(this.containerLayout, label)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each id is cast to its setter's type, so a wrong value type throws before any field changes;
     * unknown ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            84 -> setChecked(value as Boolean?)
            111 -> setEnabled(value as Boolean?)
            85 -> setHint(value as String?)
            83 -> setLabel(value as String?)
            else -> return false
        }
        return true
    }

    companion object {
        // View ids mapped to their binding index
        val sViewsWithIds = SparseIntArray().apply {
            // Slot 2 is found by this view id only.
            put(2131363307, 2)
        }
    }
}
