/*
 * Binds a contract's renewal settings from a view model's LiveData onto a fixed set of text views,
 * showing or hiding each row by its value. The secondary constructor maps the inflated layout into
 * thirteen slots and hands eleven texts to the base binding. It then marks everything dirty.
 * Setting the model, a change of its contract LiveData, and invalidateAll each set their own dirty
 * bit under a lock. executeBindings takes and clears those bits, re-reads the contract and
 * rewrites every view whenever any of the three is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.approval.binding.ApprovalViewBindings
import app.contract.viewmodel.ContractViewModel2
import com.zoho.contract.model.contractdetail.Contract
import app.resources.AppResources
import com.cynovia.view.widgets.ShellTextView

class ContractRenewalBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    noteView: ShellTextView,
    typeView: ShellTextView,
    dateView: ShellTextView,
    statusView: ShellTextView,
    ownerView: ShellTextView,
    amountView: ShellTextView,
    renewalStatusView: ShellTextView,
    tagView: ShellTextView,
    createdView: ShellTextView,
    updatedView: ShellTextView,
    footerView: ShellTextView

    // The base holds the noteView given here as its nameView and renewalStatusView as its noteView.
) : RevisionDetailBaseBinding(bindingComponent, root, noteView, typeView, dateView, statusView, ownerView, amountView
,renewalStatusView,tagView,createdView,updatedView,footerView) {

    /**
     * mapBindings fills an array of 13 entries from root, with slot 0 the root itself; the private
     * constructor below picks the texts out of it.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    // Slots 1 to 11 are the tagged texts in the base class's order; slot 12 comes by id.
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent, root, bindings[10] as ShellTextView, bindings[11] as ShellTextView, bindings[8] as ShellTextView,
        bindings[9] as ShellTextView, bindings[4] as ShellTextView, bindings[5] as ShellTextView, bindings[1] as ShellTextView,
        bindings[6] as ShellTextView, bindings[2] as ShellTextView, bindings[3] as ShellTextView, bindings[7] as ShellTextView
    ) {
        // The -1 is overwritten right away by invalidateAll, which leaves only bit 0x4 set and
        // requests the first rebind.
        mDirtyFlags = -1L
        (bindings[0] as View).tag = null
        // Clears the lookup tags on the root and the eleven text slots; slot 12 was found by id
        // through sViewsWithIds and is left as is.
        for (slot in 1..11) {
            (bindings[slot] as View).tag = null
        }
        // Tags root with this binding before the first rebind is requested.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Dirty bits: 0x1 means the contract LiveData changed, 0x2 a new model was set, 0x4 everything
     * was invalidated.
     */
    var mDirtyFlags: Long = 0

    override fun executeBindings() {
        var dirtyFlags: Long
        @Suppress("NAME_SHADOWING")
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = this.mModel
        // These defaults stand when the model or its contract is null: both periods 0 and the
        // three nullable terms null, which hides the rows that depend on them.
        var expirationNoticePeriod = 0
        var expirationReminderPeriod = 0
        var nonRenewalNoticePeriod: Int? = null
        var renewalTerm: Int? = null
        var renewalTermType: Int? = null
        var intNoticePeriod = 0

        var contractStatus: String? = null

        var nonAutoRenew = 0

        var expirationText: String? = null

        // Any of the three bits re-reads the whole contract; no view is updated on its own.
        if ((dirtyFlags and 0x7L) != 0L) {
            var rel: androidx.lifecycle.LiveData<Contract>? = null
            var renewalType: Int? = null
            var isRenewable = false

            if (model != null) {
                rel = model.contractLive
            }
            // Registers the observer at local id 0 on whichever LiveData the current model
            // exposes, so swapping the model moves observation to the new contract; a null model
            // passes null.
            updateLiveDataRegistration(0, rel)
            // Reads the current value once; it is null before the LiveData holds a value.
            val contract = rel?.getValue()

            if (contract != null) {
                renewalTerm = contract.renewalTerm
                expirationNoticePeriod = contract.expirationNoticePeriod
                expirationReminderPeriod = contract.expirationRiminderPeriod
                nonRenewalNoticePeriod = contract.nonRenewalNoticePeriod
                renewalType = contract.renewalType
                renewalTermType = contract.renewalTermType
                isRenewable = contract.isRenewable
            }

            if ((dirtyFlags and 0x7L) != 0L) {
                if (isRenewable) {
                    dirtyFlags = dirtyFlags or 0x140L
                } else {
                    dirtyFlags = dirtyFlags or 0xA0L
                }
            }
            // safe unbox returns the primitive value, or 0 for null
            intNoticePeriod = ViewDataBinding.safeUnbox(nonRenewalNoticePeriod)
            // A null renewalType unboxes to 0 and is therefore treated like type 0 below.
            val intRenewalType = ViewDataBinding.safeUnbox(renewalType)

            // isRenewable false, which is also the default for a null contract, picks the
            // non-renewal label and hides the two rows that use nonAutoRenew.
            if (isRenewable) {
                contractStatus = noteView.resources.getString(R.string.label_on_renewal)
                nonAutoRenew = View.VISIBLE
            } else {
                contractStatus = noteView.resources.getString(R.string.label_non_renewal)
                nonAutoRenew = View.GONE
            }

            // Example: renewalType 0 or null gives the final-renewal header; renewalType 2 gives
            // the notice-of-expiration header.
            val true_renewal = intRenewalType == 0

            if ((dirtyFlags and 0x7L) != 0L) {
                if (true_renewal) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }

            if (true_renewal) {
                expirationText = updatedView.resources.getString(R.string.label_renewal_deatail_header_final_renewal)
            } else {
                expirationText = updatedView.resources.getString(R.string.label_renewal_deatail_header_notice_expiration)
            }
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            // nameView gets the nullable period, while typeView gets the unboxed value, which is 0
            // for null.
            ApprovalViewBindings.setVisibleIfCountPositive(nameView, nonRenewalNoticePeriod)
            ApprovalViewBindings.bindCountLabel(typeView, intNoticePeriod)
            ApprovalViewBindings.setVisibleIfCountPositive(dateView, renewalTerm)

            val statusTag = statusView
            // The row is hidden for a null term or -1. Otherwise renewalTermType picks the unit: 0
            // for years, 1 for months, and anything else, null included, hides the row again.
            if(renewalTerm == -1||renewalTerm == null){
                statusTag.visibility = View.GONE
            }
            else{
                statusTag.visibility = View.VISIBLE
                if(renewalTermType == 0) {
                    // Example: renewalTerm 3 with type 0 gives "3 " plus the plural year label,
                    // while 1 or 0 gives the singular one; months follow the same split.
                    if (renewalTerm!!.toInt()?.let { it > 1 } == true) {
                        val renewal_status = AppResources.getString(R.string.label_renewal_update_bulk_renewal_status_of_observation_year)
                        statusTag.text = renewalTerm.toString() + ' ' + renewal_status
                    } else {
                        val renewal_status = AppResources.getString(R.string.label_renewal_update_bulk_renewal_status_of_observation_yearssing)
                        statusTag.text = renewalTerm.toString() + ' ' + renewal_status
                    }
                }
                else if(renewalTermType == 1){
                    if(renewalTerm!!.toInt()?.let { it > 1 } == true) {
                        val renewal_status = AppResources.getString(R.string.label_renewal_update_bulk_renewal_status_of_observation_month)
                        statusTag.text = renewalTerm.toString() + ' ' + renewal_status
                    }
                    else{
                        val renewal_status = AppResources.getString(R.string.label_renewal_update_bulk_renewal_status_of_observation_monthssing)
                        statusTag.text = renewalTerm.toString() + ' ' + renewal_status
                    }
                }
                else {
                    statusTag.visibility = View.GONE
                }
            }

            val noticeView = ownerView
            // Only exactly 0 hides this row; a negative period still shows it.
            if (expirationNoticePeriod == 0) {
                noticeView.visibility = View.GONE
            } else {
                noticeView.visibility = View.VISIBLE
            }
            ApprovalViewBindings.bindCountLabel(amountView, expirationNoticePeriod)
            // noteView here is the base class's noteView and shows the on-renewal or non-renewal
            // label picked above.
            TextViewBindingAdapter.setText(noteView, contractStatus)

            val reminderView = tagView
            if (expirationReminderPeriod == 0) {
                reminderView.visibility = View.GONE
            } else {
                reminderView.visibility = View.VISIBLE
            }
            // Both rows follow isRenewable: VISIBLE when renewable, GONE otherwise.
            createdView.setVisibility(nonAutoRenew)
            updatedView.visibility = nonAutoRenew
            TextViewBindingAdapter.setText(updatedView, expirationText)

            val expirationStatus = footerView

            // Unlike the tagView check above, -1 also hides this footer. Example: 1 gives "1 "
            // plus the day label, and 7 gives "7 " plus the days label.
            if(expirationReminderPeriod == 0||expirationReminderPeriod == -1){
                expirationStatus.visibility = View.GONE
            }
            else {
                expirationStatus.visibility = View.VISIBLE
                if(expirationReminderPeriod == 1) {
                    val reminder_day = AppResources.getString(R.string.common_word_DAY)
                    expirationStatus.text = expirationReminderPeriod.toString() + ' ' + reminder_day
                }
                else{
                    val reminder_days = AppResources.getString(R.string.common_word_DAYS)
                    expirationStatus.text = expirationReminderPeriod.toString() + ' ' + reminder_days
                }
            }

        }
    }

    /**
     * Only this binding's own bits are checked; it has no included bindings to ask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, which is harmless because 0x4 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the contract LiveData registered in executeBindings, is handled; other ids
     * report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelContractLive(`object`, fieldId)
        }
        return false
    }

    private fun onChangeModelContractLive(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only BR._all marks the contract dirty; any other field id returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.model == variableId) {
            setModel(variable as ContractViewModel2?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The LiveData of the new model is only observed once executeBindings runs and re-registers
     * it.
     */
    override fun setModel(model: ContractViewModel2?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    companion object {

        /**
         * Maps the footerMasterInfo id to slot 12 of the 13-slot binding array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.footerMasterInfo, 12)
        }
    }
}
