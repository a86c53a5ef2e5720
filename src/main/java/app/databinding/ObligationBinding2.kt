/*
 * Binds an Obligation's description and name onto a title and a footer above a tab layout and
 * pager. Setting the obligation sets bit 0x1, and invalidateAll sets 0x2. executeBindings rewrites
 * both texts when either bit is set, and no fields are observed for later changes.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager2.widget.ViewPager2
import util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.obligationdata.Obligation

class ObligationBinding2(
    bindingComponent: DataBindingComponent?,
    root: View,
    titleView: ShellTextView,
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    footerView: ShellTextView
) : ObligationTabsBinding(bindingComponent, root, titleView, tabLayout, viewPager, footerView) {
    /**
     * Bits: 0x1 means the obligation was set, 0x2 a full invalidation; the -1 written in the
     * constructor is replaced by invalidateAll.
     */
    var mDirtyFlags = 0L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    // Slots 1 and 2 are the tagged footer and title, 3 to 5 come by id.
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root, bindings[2] as ShellTextView, bindings[3] as TabLayout, bindings[5] as ViewPager2,
        bindings[1] as ShellTextView
    ) {
        mDirtyFlags = -1L
        (bindings[2] as View).tag = null
        (bindings[0] as View).tag = null
        (bindings[1] as View).tag = null
        // Tags were cleared on the root, footer and title only; the id-mapped slots keep theirs.
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val obligation = this.obligation

        var description: String? = null
        var name: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            // A null obligation leaves both texts null.
            if (obligation != null) {
                description = obligation.description
                name = obligation.name
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Example: a description that StringUtils.isEmpty reports as empty shows
            // label_no_description; any other value is shown as is.
            if (StringUtils.isEmpty(description)) {
                titleView.text = titleView.context.getString(R.string.label_no_description)
            } else {
                titleView.text = description
            }
            // The footer gets the raw name, which is null when there is no obligation.
            TextViewBindingAdapter.setText(footerView, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 134 is the obligation variable, as in ObligationDetailBinding3.
        if (134 == variableId) {
            setObligation(variable as Obligation?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setObligation(obligation: Obligation?) {
        this.mObligation = obligation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(134)
        super.requestRebind()
    }

    companion object {

        val sViewsWithIds = SparseIntArray()

        init {
            // Ids for the untagged views, slots 3 to 5 of the six-slot array.
            sViewsWithIds.put(R.id.tabLayout, 3)
            sViewsWithIds.put(R.id.labelView, 4)
            sViewsWithIds.put(R.id.viewPager, 5)
        }
    }
}
