/*
 * Binds one HeaderItem onto a header row: the row's visibility and title come from the key, a
 * status chip shows the group status, and an icon reflects the expanded state. setVariable stores
 * the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * those bits under the lock and, when either is set, rewrites every view from the current item.
 * Nothing inside the item is observed, so later changes to its fields show only after another
 * setVariable or invalidateAll.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.R
import app.approval.binding.ApprovalViewBindings
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.adapter.HeaderItem
import java.util.Locale

/**
 * The mapped views are cast by slot: slot 2 is the status text, slot 1 the title and slot 3 the
 * icon, in the order the base class constructor expects them.
 */
class HeaderItemBinding private constructor(bindingComponent : androidx.databinding.DataBindingComponent?, root : android.view.View,
            bindings : Array<Any?>
) : HeaderBaseBinding(bindingComponent, root,
            bindings[2] as ShellTextView,
            bindings[1] as TextView,
            bindings[3] as ImageView
) {
        companion object {
        /**
         * verticalDivider is added as slot 4 so that mapBindings collects it even though no
         * expression binds it; the secondary constructor asks for 5 slots (0 to 4) in total.
         */
        val sViewsWithIds : android.util.SparseIntArray = android.util.SparseIntArray()
        init {
            sViewsWithIds.put(R.id.verticalDivider, 4)
        }
    }
    // dirty flag
    var  mDirtyFlags : Long = -1L
    val mboundView0 : androidx.constraintlayout.widget.ConstraintLayout

    /**
     * Maps the inflated view tree into the slot array and hands it to the private constructor,
     * which does the casting.
     */
    constructor(bindingComponent : androidx.databinding.DataBindingComponent?, root : android.view.View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))
    init {
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null)
        this.textView.setTag(null)
        this.titleView.setTag(null)
        this.iconView.setTag(null)
        setRootTag(root)
        // Called last so that the first pass runs only after every view field above has been
        // assigned.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so setting only
                // this bit is enough for a full rebind.
                mDirtyFlags = 0x2L
        }
        requestRebind();
    }

    /**
     * This is true from construction until the first executeBindings, because init ends with
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    public override fun setVariable(variableId : Int, variable : Any?) : Boolean  {
        var variableSet = true;
        // Only variable id 81 is handled. Any other id returns false and changes nothing.
        if (81 == variableId) {
            this.mData = variable as com.zoho.contract.adapter.HeaderItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(81);
            // Schedules executeBindings, so the new item reaches the views on the next pass and
            // not during this call.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    override protected fun onFieldChange(localFieldId : Int, observable : Any?, fieldId : Int) : Boolean {
        // Returns false because no observable field is ever registered, so no field id can mark
        // this binding dirty.
        return false;
    }

    override protected fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a bit set while the views are
            // updating stays set for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var headerExpanded : Boolean = false
        var headerPosition : String? = null
        var headerStatus : String? = null
        if (dirtyFlags and 0x3L != 0L) {
                    // A null item, or an isExpanded that is false or null, leaves headerExpanded
                    // false and selects the collapsed icon.
                    if (mData?.isExpanded == true) {
                            headerExpanded = true;
                    }

                headerPosition = mData?.key
                headerStatus = mData?.groupStatus
        }
        if ((dirtyFlags and 0x3L) != 0L) {
                ApprovalViewBindings.setVisibleIfNotEmpty(this.mboundView0, headerPosition);
                val statusView : ShellTextView = this.textView
                // A null, empty or whitespace-only status hides the chip with GONE. Any other
                // status makes the chip visible and shows the status as it is.
                if (!headerStatus.isNullOrBlank() && (headerStatus == null || headerStatus.length != 0)) {
                    statusView.setVisibility(View.VISIBLE)
                    statusView.setText(headerStatus)
                } else {
                    statusView.setVisibility(View.GONE)
                }
                // the background depends on which of two localized labels the status matches
                if (headerStatus != null) {
                    val locale = Locale.ROOT
                    // Both sides are lowercased with Locale.ROOT, so the match ignores case
                    // regardless of the device locale; for example, "ABC" matches a string
                    // resource that reads "abc".
                    val status = headerStatus.lowercase(locale)
                    val context = statusView.context
                    val drawable : Drawable? = if (status == context.getString(2131951949).lowercase(locale)) {
                        ContextCompat.getDrawable(context, 2131231470)
                    } else if (status == context.getString(2131951739).lowercase(locale)) {
                        ContextCompat.getDrawable(context, 2131231472)
                    } else {
                        // Any status that matches neither string resource gets this third
                        // drawable. A blank status also gets a background here, even though the
                        // chip is hidden.
                        ContextCompat.getDrawable(context, 2131231469)
                    }
                    statusView.setBackground(drawable)
                }
                // A key of "-1" gives "APPROVER". Any other key is appended to the prefix, so a
                // key of "2" becomes "LEVEL #2".
                this.titleView.setText(if (headerPosition == "-1") "APPROVER" else "LEVEL #" + headerPosition);
                this.iconView.setImageResource(if (headerExpanded) 2131231212 else 2131231067);
        }
    }

}
