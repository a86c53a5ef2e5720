/*
 * Data-binding class for a search layout that shows a title, a list and an error view. Each setter
 * stores its value, sets one bit in dirtyFlags, notifies observers of the property and requests a
 * rebind. executeBindings takes and clears that bit mask, then updates only the views whose bits
 * are set. Bit 0x20 comes only from invalidateAll and is part of every check, so a full
 * invalidation refreshes every view.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.errorview.ErrorViewBindings
import app.lms.R
import com.google.android.material.chip.ChipGroup
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageButton
import com.cynovia.view.widgets.ShellRecyclerView
import com.zoho.common.presentation.customcomponent.CustomErrorLayout

/**
 * The bindings array comes from mapBindings and holds the views by slot; slots 1, 9, 4, 0, 2, 7
 * and 5 go to the superclass's views in the order it expects.
 */
class ChatBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AbstractSearchBinding(component, root, bindings[1] as TextView, bindings[9] as ChipGroup, bindings[4] as ShellImageButton, bindings[0] as ConstraintLayout, bindings[2] as ShellRecyclerView, bindings[7] as SearchView, bindings[5] as TextView) {

    /**
     * Starts with every bit set; init replaces it with 0x20 through invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1
    @JvmField
    val errorLayout: CustomErrorLayout

    init {
        // these views get no field, but their types are still checked
        bindings[8] as View
        bindings[6] as ShellConstraintLayout
        // Clears the tags on the views this class keeps, along with the root's tag.
        this.titleView.setTag(null)
        errorLayout = bindings[3] as CustomErrorLayout
        errorLayout.setTag(null)
        this.rootLayout.setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(root)
        // Queues a first binding pass so every view gets its values, including nulls.
        invalidateAll()
    }

    /**
     * No observable is registered, so changes to one never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than adding to it; 0x20 alone is enough because each check
            // in executeBindings includes it.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes by variable id: 63 count, 64 checked, 177 setSubtitle, 62 subtitle and 68 query. Any
     * other id returns false and changes nothing. For example, setVariable(64, true) calls
     * setChecked and sets bit 0x2.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        if (63 == variableId) {
            setCount(variable as Int?)
        } else if (64 == variableId) {
            setChecked(variable as Boolean?)
        } else if (177 == variableId) {
            setSubtitle(variable as String?)
        } else if (62 == variableId) {
            this.subtitle = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(62)
            requestRebind()
        } else if (68 == variableId) {
            setQuery(variable as String?)
        } else {
            return false
        }
        return variableSet
    }

    override fun setCount(count: Int?) {
        this.count = count
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(63)
        requestRebind()
    }

    override fun setChecked(checked: Boolean?) {
        this.checked = checked
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(64)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        // The value goes into hint, which executeBindings writes into titleView under bit 0x4.
        this.hint = subtitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(177)
        requestRebind()
    }

    override fun setQuery(query: String?) {
        this.query = query
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(68)
        requestRebind()
    }

    /**
     * The mask is copied and zeroed inside the lock. A setter that runs during this pass therefore
     * sets a new bit and triggers another pass, and its change is not lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val count = this.count
        val checked = this.checked
        val hint = this.hint
        val subtitle = this.subtitle
        val query = this.query
        var checkedViewISVISIBLEViewGONE: Int = 0
        var checkedGetValueViewGONEViewVISIBLE: Int = 0
        // checked is unboxed only when bit 0x2 or 0x20 is set, and a null value becomes false.
        // With checked null, errorLayout becomes GONE and recyclerView VISIBLE.
        val checkedGetValueBoolean: Boolean = (dirtyFlags and 0x22L).let { if (it != 0L) ViewDataBinding.safeUnbox(checked) else false }
        if ((dirtyFlags and 0x21L) != 0L) {
            // count is passed as it is, null included.
            ErrorViewBindings.setEmptyImage(this.errorLayout, count)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            // The two visibilities are always opposites, so only one of errorLayout and
            // recyclerView shows.
            checkedViewISVISIBLEViewGONE = if (checkedGetValueBoolean) View.VISIBLE else View.GONE
            checkedGetValueViewGONEViewVISIBLE = if (!checkedGetValueBoolean) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, hint)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // subtitle comes from variable id 62 and sets the error view's description.
            ErrorViewBindings.setEmptyDesc(this.errorLayout, subtitle)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, query)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            this.errorLayout.setVisibility(checkedViewISVISIBLEViewGONE)
            this.recyclerView.setVisibility(checkedGetValueViewGONEViewVISIBLE)
        }
    }
    /**
     * Maps view ids that have no binding tag to slots 4 to 9; mapBindings finds slots 0 to 3
     * without this table.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.searchTextHeader, 4)
            sViewsWithIds.put(R.id.recyclerTop, 5)
            sViewsWithIds.put(R.id.search_adapter, 6)
            sViewsWithIds.put(R.id.search_edittext, 7)
            sViewsWithIds.put(R.id.divider, 8)
            sViewsWithIds.put(R.id.chipGroup, 9)
        }
    }
    /**
     * Asks mapBindings for 10 slots, enough for the highest index 9.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds))
}
