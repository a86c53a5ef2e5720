package app.databinding

import android.view.View
import android.util.SparseIntArray
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resources.AppResources
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle
import app.approval.binding.ApprovalViewBindings

/**
 * Binds a NegotiationCycle and a status string. The bits are 1 = cycle, 2 = status, 4 = full
 * invalidate.
 */
class NegotiationCycleBinding2(
    component: DataBindingComponent?,
    root: View,
    nameView: ShellTextView,
    statusView: ShellTextView,
    dateView: ShellTextView,
    amountView: ShellTextView,
    remarksView: ShellTextView,
    reasonView: ShellTextView
) : NegotiationCycleBinding(
    component, root, nameView, statusView, dateView,
    amountView, remarksView, reasonView
) {

    var mDirtyFlags: Long = 0

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds)
    )

    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[1] as ShellTextView, bindings[2] as ShellTextView, bindings[4] as ShellTextView,
        bindings[16] as ShellTextView, bindings[5] as ShellTextView, bindings[3] as ShellTextView
    ) {
        mDirtyFlags = -1L
        (bindings[1] as View).tag = null
        (bindings[2] as View).tag = null
        (bindings[4] as View).tag = null
        (bindings[0] as View).tag = null
        (bindings[5] as View).tag = null
        (bindings[3] as View).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setStatus(status: String?) {
        this._status = status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setCycle(cycle: NegotiationCycle?) {
        this._cycle = cycle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(137)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val cycle = this._cycle
        val formattedPayTerm = this._status

        // 5 = cycle | full and 6 = status | full, so a status change alone never re-reads the
        // cycle.
        val flagDirty = (dirtyFlags and 5L) != 0L
        val flagPayTerm = (dirtyFlags and 6L) != 0L

        var statusText: String? = null
        var messageText: String? = null
        var status = 0
        var status2: String? = null
        var status3: Int? = null
        var formattedAmount: Int? = null

        // With a null cycle, status stays 0 and the counts stay null. The remarks text is then
        // null and the reason view uses the first string.
        if (flagDirty) {
            if (cycle != null) {
                status = cycle.status
                formattedAmount = cycle.noOfComments
                statusText = cycle.message
                status3 = cycle.noOfChanges
            }

            // safeUnbox maps null to 0. For example, noOfComments 3 gives "3", and null gives "0".
            messageText = ViewDataBinding.safeUnbox(formattedAmount).toString()
            status2 = ViewDataBinding.safeUnbox(status3).toString()
        }

        if (flagDirty) {
            TextViewBindingAdapter.setText(this.nameView, status2)
            TextViewBindingAdapter.setText(this.statusView, messageText)
            TextViewBindingAdapter.setText(this.remarksView, statusText)
            // Statuses 7, 9 and 11 use the alternate reason text
            if (status != 7 && status != 9 && status != 11) {
                this.reasonView.setText(AppResources.getString(2131952848))
            } else {
                this.reasonView.setText(AppResources.getString(2131953514))
            }
        }
        if (flagPayTerm) {
            ApprovalViewBindings.bindStatus(this.dateView, formattedPayTerm)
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

    /**
     * Bit 4 matches both masks, so every view is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            137 -> setCycle(value as NegotiationCycle?)
            36 -> setStatus(value as String?)
            else -> return false
        }
        return true
    }

    companion object {
        // View ids mapped to their binding index
        val sViewsWithIds = SparseIntArray().apply {
            put(2131363563, 6)
            put(2131363226, 7)
            put(2131363224, 8)
            put(2131363229, 9)
            put(2131362236, 10)
            put(2131363937, 11)
            put(2131363935, 12)
            put(2131362243, 13)
            put(2131362241, 14)
            put(2131363122, 15)
            put(2131362496, 16)
        }
    }
}
