/*
 * Binds one Amendment to three status views, a stage action view, the effective date, the notes
 * and the stage text. The fields and the views are refreshed only when a dirty bit is set.
 * setAmendment sets bit 0x1 and invalidateAll sets bit 0x4. Both bits then reach executeBindings
 * through mask 5. executeBindings reads and clears the bits under the object lock. It then reads
 * the amendment's fields and writes every view in one pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.contract.binding.ViewBindingAdapters
import app.contract.viewmodel.AgreementHistoryViewModel
import app.resources.AppResources
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Amendment
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Stage

class AmendmentItemBinding(bindingComponent: DataBindingComponent?, view: View, private val statusView: ShellTextView?, private val statusTitle: ShellTextView?, private val statusText: ShellTextView?, private val stageActionView: ShellTextView?, private val effectiveDateValue: ShellTextView?, private val notesLabel: ShellTextView?, private val notesValue: ShellTextView?, private val stageValue: ShellTextView?) :
    AmendmentBinding(bindingComponent, view, statusView, statusTitle, statusText, stageActionView, effectiveDateValue, notesLabel, notesValue, stageValue) {
    /**
     * Pending-change bits. 0x1 means the amendment was replaced and 0x4 means a full rebind was
     * requested. The value starts at 0, so the first pass waits for one of the setters.
     */
    var mDirtyFlags: Long = 0
    override fun executeBindings() {
        var l: Long = 0
        // Reading and clearing the bits in one locked step means a change that arrives during
        // binding sets a bit again and gets its own pass.
        synchronized(this) {
            l = mDirtyFlags
            mDirtyFlags = 0
        }
        val amendment: Amendment? = this.amendment
        // Mask 5 is 0x1 or 0x4. For example, after only setAmendment, l is 1 and 1 and 5 is 1, so
        // the fields are read.
        val l1 = l and 5L
        var stageName: String? = null
        var apiName: String? = null
        var notes: String? = null
        var systemStatus = 0
        var docSource = 0
        var notesVisibility = 0
        var effectiveDate: String? = null
        var startOption = 0
        if (l1 != 0L) {
            var stage: Stage? = null
            // With a null amendment, every value keeps its default of null or 0, and the views are
            // written with those defaults.
            if (amendment != null) {
                stage = amendment.stage
                notes = amendment.notes
                startOption = amendment.startOption
                effectiveDate = amendment.effectiveDate
                systemStatus = amendment.systemStatus
                docSource = amendment.docSource
            }
            if (stage != null) {
                stageName = stage.name
                apiName = stage.apiName
            }
            // A null note and an empty note both count as absent. For example, "" has length 0, so
            // the label and the value are hidden.
            val hasNotes = (notes?.length ?: 0) > 0
            // These bits go into the local copy only, never into mDirtyFlags.
            l = l or if (hasNotes) 16L else 8L
            notesVisibility = if (hasNotes) 0 else View.GONE
        }
        if (l and 5L != 0L) {
            ViewBindingAdapters.bindAmendmentStatus(statusView!!, systemStatus, apiName, docSource)
            ViewBindingAdapters.bindAmendmentStatus(statusTitle!!, systemStatus, apiName, docSource)
            ViewBindingAdapters.bindAmendmentStatus(statusText!!, systemStatus, apiName, docSource)
            // shown only for the two stages matched by api name
            val actionView: View = stageActionView!!
            // With ignoreCase true, the match ignores letter case. A null apiName matches neither
            // string, so the action view is hidden.
            if (!apiName.equals(AppResources.getString(2131951978), true) && !apiName.equals(AppResources.getString(2131951666), true)) {
                actionView.setVisibility(View.GONE)
            } else {
                actionView.setVisibility(View.VISIBLE)
            }
            ViewBindingAdapters.bindTypedText(effectiveDateValue!!, startOption, effectiveDate)
            notesLabel!!.setVisibility(notesVisibility)
            notesValue!!.setVisibility(notesVisibility)
            TextViewBindingAdapter.setText(notesValue, notes)
            val stageView: TextView = stageValue!!
            // Status 7 replaces the stage name with a fixed resource string and a fixed color.
            if (systemStatus == 7) {
                stageView.setText(AppResources.getString(2131952980))
                stageView.setTextColor(AppResources.getColor(2131100798))
            } else {
                stageView.setText(stageName)
            }
        }
    }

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
            // This assigns 4 rather than OR-ing it in. Bit 4 lies inside mask 5, so the next pass
            // rebinds every view.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observed fields are registered, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 8 stores the amendment. Id 193 is accepted after only a cast. Any other id returns false,
     * which tells the caller this binding lacks that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setAmendment(variable as Amendment?)
        } else if (193 == variableId) {
            val viewModel = variable as AgreementHistoryViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setAmendment(amendment: Amendment?) {
        this.amendment = amendment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        // The id 8 matches the one setVariable routes here, so observers of that property are told
        // of the change.
        notifyPropertyChanged(8)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131361989, 9)
            sViewsWithIds.put(2131361981, 10)
        }
    }
}
