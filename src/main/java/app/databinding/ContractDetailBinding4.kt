/*
 * Fills a contract detail screen from three LiveData of a ContractViewModel2: the contract, a
 * draft status text and a negotiation flag. executeBindings registers each LiveData in its own
 * slot, 0, 1 or 2. A later change arrives in onFieldChange with that slot number and sets dirty
 * bit 0x1, 0x2 or 0x4. setItemModel sets 0x8 and invalidateAll sets 0x40. Each group of views is
 * rewritten only when its mask overlaps the pending bits. A click on the action button goes
 * through mCallback116 to select, which sets the model's approverFlag to true.
 */
package app.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.approval.binding.ApprovalViewBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.callback.IndexClickListener
import app.contract.viewmodel.ContractViewModel2
import app.resources.AppResources
import util.StringUtils
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.contractdetail.Amendment
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contract.model.contractdetail.ContractType
import com.zoho.contract.model.contractdetail.CounterParty
import com.zoho.contract.model.contractdetail.PrimaryContact
import com.zoho.contract.model.contractdetail.RequesterDepartment

/**
 * Views 1 to 19 of binds go to the base class, 0 is the root layout, and 20 to 25 come from
 * sViewsWithIds. As an ItemCallback, this class receives the action button's clicks in select.
 */
class ContractDetailBinding4 private constructor(bindingComponent: DataBindingComponent?, view: View, binds: Array<out Any?>) :
    ItemDetailBinding2(bindingComponent, view, binds[18] as ShellTextView?, binds[19] as ShellTextView?, binds[14] as ShellTextView?, binds[8] as ShellTextView?, binds[11] as ShellTextView?, binds[12] as ShellTextView?, binds[10] as ShellTextView?, binds[9] as ShellTextView?, binds[2] as ShellTextView?, binds[3] as ShellTextView?, binds[15] as ShellTextView?, binds[16] as ShellTextView?, binds[17] as ShellTextView?, binds[6] as ShellTextView?, binds[7] as ShellTextView?, binds[4] as ShellTextView?, binds[5] as ShellTextView?, binds[1] as ShellTextView?, binds[13] as ShellTextView?), IndexClickListener.ItemCallback {
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes to the contract, draft text and negotiation flag
     * LiveData. 0x8 marks a replaced model and 0x40 a full rebind. The larger bits are only OR-ed
     * into the local copy inside executeBindings.
     */
    var mDirtyFlags: Long = -1
    /**
     * Created in init with this as the target and source id 1. It is handed to the action button
     * on a full rebind.
     */
    val mCallback116: IndexClickListener

    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, sViewsWithIds))

    /**
     * sourceId is ignored. With no model set, a click does nothing.
     */
    override fun select(sourceId: Int) {
        val vm = itemModel
        if (vm != null) {
            vm.approverFlag.setValue(true)
        }
    }

    override fun executeBindings() {
        var l: Long = 0
        // Reading and clearing the bits in one locked step means a change that arrives during
        // binding sets a bit again and gets its own pass.
        synchronized(this) {
            l = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = itemModel
        var endInType = 0
        var startOption = 0
        var contractTermText: String? = null
        var counterPartyName: String? = null
        var requesterName: String? = null
        var contractTypeName: String? = null
        var displayName: String? = null
        var contractName: String? = null
        var departmentName: String? = null
        var descriptionVisibility = 0
        var primaryContactVisibility = 0
        var endConditionDescription: String? = null
        var endFulfillmentDescription: String? = null
        var terminationNoticePeriod = 0
        var endEventDescription: String? = null
        var statusText: String? = null
        var endDateVisibility = 0
        var negotiationFlag: Boolean? = null
        var startDate: String? = null
        var description: String? = null
        var endOption = 0
        var endDate: String? = null
        var endIn: Int? = null
        var departmentVisibility = 0
        var requesterVisibility = 0
        var terminationNoticeVisibility = 0
        // 0x4f is 0x1, 0x2, 0x4, 0x8 and 0x40: any LiveData change, a new model or a full rebind.
        if (l and 0x4fL != 0L) {
            // 0x49 is 0x1, 0x8 and 0x40. The contract is re-read when its LiveData changed, the
            // model was replaced or everything is invalidated.
            if (l and 0x49L != 0L) {
                val contractLive = vm?.contractLive
                // Slot 0 is the localFieldId that onFieldChange later routes to
                // onChangeItemModelContractLive.
                updateLiveDataRegistration(0, contractLive)
                val contract: Contract? = contractLive?.value
                var contractType: ContractType? = null
                var primaryContact: PrimaryContact? = null
                var endInTypeCode: Int? = null
                var noticePeriod: Int? = null
                var counterParty: CounterParty? = null
                var requesterDepartment: RequesterDepartment? = null
                var contractTerm = false
                var amendments: List<*>? = null
                // A null contract leaves every field null or false. The views then show empty
                // text, their labels are hidden and contractTerm picks the false string.
                if (contract != null) {
                    endConditionDescription = contract.endConditionDescription
                    requesterName = contract.requesterName
                    contractType = contract.contractType
                    description = contract.description
                    endEventDescription = contract.endEventDescription
                    primaryContact = contract.primaryContact
                    endInTypeCode = contract.endInType
                    endFulfillmentDescription = contract.endFulfillmentDescription
                    contractName = contract.name
                    noticePeriod = contract.terminationNoticePeriod
                    counterParty = contract.counterParty
                    endIn = contract.endIn
                    amendments = contract.amendments
                    requesterDepartment = contract.requesterDepartment
                    contractTerm = contract.contractTerm
                }
                // This and the later branch bits only mark the local copy and are never stored
                // back.
                l = l or if (contractTerm) 0x40000L else 0x20000L
                val requesterNameLength = requesterName?.length ?: 0
                contractTypeName = contractType?.name
                val descriptionLength = description?.length ?: 0
                displayName = primaryContact?.displayName
                // safeUnbox turns a null Int into 0, so a missing endInType and a missing notice
                // period both become 0.
                endInType = ViewDataBinding.safeUnbox(endInTypeCode)
                terminationNoticePeriod = ViewDataBinding.safeUnbox(noticePeriod)
                val resources: Resources = contractTermValue.resources
                // The text comes from contractTermValue's own resources and is one of two strings,
                // chosen by contractTerm.
                contractTermText = resources.getString(if (contractTerm) 2131952119 else 2131952564)
                counterPartyName = counterParty?.name
                // only the first amendment supplies the start and end options
                val amendment: Amendment? = if (amendments != null) {
                    (if (amendments.size <= 0) null else amendments[0]) as Amendment?
                } else {
                    null
                }
                departmentName = requesterDepartment?.name
                val hasRequester = requesterNameLength > 0
                val hasDescription = descriptionLength > 0
                // The period must be above zero. For example, a null period becomes 0, and 0 hides
                // both notice views.
                val hasNoticePeriod = terminationNoticePeriod > 0
                l = l or if (hasRequester) 256L else 128L
                l = l or if (hasDescription) 1024L else 512L
                l = l or if (hasNoticePeriod) 16384L else 8192L
                val displayNameLength = displayName?.length ?: 0
                if (amendment != null) {
                    startOption = amendment.startOption
                    endOption = amendment.endOption
                    endDate = amendment.endDate
                    startDate = amendment.startDate
                }
                val departmentNameLength = departmentName?.length ?: 0
                requesterVisibility = if (hasRequester) 0 else View.GONE
                descriptionVisibility = if (hasDescription) 0 else View.GONE
                terminationNoticeVisibility = if (hasNoticePeriod) 0 else View.GONE
                val hasDisplayName = displayNameLength > 0
                // endOption stays 0 when there is no amendment, so the end date views still show.
                // Only a negative option, such as -1, hides them.
                val hasEndOption = endOption >= 0
                val hasDepartment = departmentNameLength > 0
                l = l or if (hasDisplayName) 65536L else 32768L
                l = l or if (hasEndOption) 4096L else 2048L
                l = l or if (hasDepartment) 1048576L else 524288L
                primaryContactVisibility = if (hasDisplayName) 0 else View.GONE
                endDateVisibility = if (hasEndOption) 0 else View.GONE
                departmentVisibility = if (hasDepartment) 0 else View.GONE
            }
            // 0x4a is 0x2, 0x8 and 0x40. The draft text is re-read in slot 1 under the same
            // conditions as the contract, but with its own change bit.
            if (l and 0x4aL != 0L) {
                val draftTextLive = vm?.draftText
                updateLiveDataRegistration(1, draftTextLive)
                statusText = draftTextLive?.value
            }
            // 0x4c is 0x4, 0x8 and 0x40. The negotiation flag is observed in slot 2.
            if (l and 0x4cL != 0L) {
                val negotiationFlagLive = vm?.negotiationFlag
                updateLiveDataRegistration(2, negotiationFlagLive)
                negotiationFlag = negotiationFlagLive?.value
            }
        }
        // Every contract-derived view is written together, so a change to any contract field
        // rewrites all of them.
        if (l and 0x49L != 0L) {
            terminationNoticeLabel.setVisibility(terminationNoticeVisibility)
            terminationNoticeValue.setVisibility(terminationNoticeVisibility)
            ApprovalViewBindings.bindCountLabel(terminationNoticeValue, terminationNoticePeriod)
            TextViewBindingAdapter.setText(contractTermValue, contractTermText)
            TextViewBindingAdapter.setText(contractTypeValue, contractTypeName)
            primaryContactLabel.setVisibility(primaryContactVisibility)
            primaryContactValue.setVisibility(primaryContactVisibility)
            TextViewBindingAdapter.setText(primaryContactValue, displayName)
            TextViewBindingAdapter.setText(counterPartyValue, counterPartyName)
            descriptionLabel.setVisibility(descriptionVisibility)
            descriptionValue.setVisibility(descriptionVisibility)
            TextViewBindingAdapter.setText(descriptionValue, description)
            // The start date's format depends on the first amendment's startOption.
            ApprovalViewBindings.bindTypedText(startDateValue, startOption, startDate)
            endDateLabel.setVisibility(endDateVisibility)
            endDateValue.setVisibility(endDateVisibility)
            // the end text depends on the amendment's end option
            val endDateView: TextView = endDateValue
            // Option 0 shows the end date without its last 8 characters. For example, a
            // 19-character value keeps its first 11, and an empty or null date clears the text.
            if (endOption == 0) {
                if (!StringUtils.isEmpty(endDate)) {
                    endDateView.setText(endDate?.dropLast(8))
                } else {
                    endDateView.setText("")
                }
            } else if (endOption == 1) {
                // Options 1, 2 and 4 prefix a resource string to a description. An empty
                // description leaves the view's earlier text in place.
                if (!StringUtils.isEmpty(endConditionDescription)) {
                    endDateView.setText(AppResources.getString(2131951985) + endConditionDescription)
                }
            } else if (endOption == 2) {
                if (!StringUtils.isEmpty(endEventDescription)) {
                    endDateView.setText(AppResources.getString(2131952439) + endEventDescription)
                }
            } else if (endOption == 3) {
                // Option 3 shows an explicit end date when present. Otherwise it shows endIn plus
                // a unit string, picked by endInType 0 or any other value.
                if (endDate != null) {
                    endDateView.setText(endDate.dropLast(8))
                } else if (endInType == 0) {
                    // For example, endIn of 1 with endInType 0 takes the second string. Any other
                    // endIn, including 0, takes the first.
                    if (endIn == null || endIn != 1) {
                        endDateView.setText("" + endIn + " " + AppResources.getString(2131952744))
                    } else {
                        endDateView.setText("" + endIn + " " + AppResources.getString(2131952743))
                    }
                } else if (endIn == null || endIn != 1) {
                    endDateView.setText("" + endIn + " " + AppResources.getString(2131953513))
                } else {
                    endDateView.setText("" + endIn + " " + AppResources.getString(2131953512))
                }
            } else if (endOption == 4 && !StringUtils.isEmpty(endFulfillmentDescription)) {
                endDateView.setText(AppResources.getString(2131952514) + endFulfillmentDescription)
            }
            departmentLabel.setVisibility(departmentVisibility)
            departmentValue.setVisibility(departmentVisibility)
            TextViewBindingAdapter.setText(departmentValue, departmentName)
            requesterLabel.setVisibility(requesterVisibility)
            requesterValue.setVisibility(requesterVisibility)
            TextViewBindingAdapter.setText(requesterValue, requesterName)
            TextViewBindingAdapter.setText(contractNameValue, contractName)
        }
        if (l and 0x4aL != 0L) {
            // The status background is driven by the draft text alone.
            ApprovalViewBindings.bindStatusBackground(statusValue, statusText)
        }
        if (l and 0x4cL != 0L) {
            // Visibility follows the negotiation flag each time that LiveData or the model
            // changes.
            ViewBindingAdapters.setVisibleIfTrue(actionButton, negotiationFlag)
        }
        // 0x40 is set only by invalidateAll, so the listener is attached on full rebinds, not on
        // every data change.
        if (l and 0x40L != 0L) {
            actionButton.setOnClickListener(mCallback116)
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
            mDirtyFlags = 64
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the registration slot used in executeBindings. Unknown slots return
        // false and cause no rebind.
        when (localFieldId) {
            0 -> return onChangeItemModelContractLive(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeItemModelDraftText(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeItemModelNegotiationFlag(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeItemModelContractLive(`object`: LiveData<*>?, fieldId: Int): Boolean {
        // fieldId 0 means the LiveData's value changed. Returning true asks the binding to rebind
        // with bit 0x1 pending.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelDraftText(`object`: LiveData<*>?, fieldId: Int): Boolean {
        // The same rule applies to slot 1, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeItemModelNegotiationFlag(`object`: LiveData<*>?, fieldId: Int): Boolean {
        // The same rule applies to slot 2, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Id 19 stores the model. Ids 18 and 17 are accepted after only a cast. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (19 == variableId) {
            setItemModel(variable as ContractViewModel2?)
        } else if (18 == variableId) {
            val contract = variable as Contract?
        } else if (17 == variableId) {
            val amendment = variable as Amendment?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItemModel(viewModel: ContractViewModel2?) {
        itemModel = viewModel
        synchronized(this) {
            // Bit 0x8 lies in masks 0x49, 0x4a and 0x4c, so all three LiveData are re-read from
            // the new model and registered again.
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(19)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131364228, 20)
            sViewsWithIds.put(2131364210, 21)
            sViewsWithIds.put(2131364216, 22)
            sViewsWithIds.put(2131364214, 23)
            sViewsWithIds.put(2131364208, 24)
            sViewsWithIds.put(2131364220, 25)
        }
    }

    /**
     * Bound views lose their layout tags and the root is tagged with this binding. mCallback116 is
     * assigned before invalidateAll requests the first pass, which attaches it through bit 0x40.
     */
    init {
        (binds[0] as ConstraintLayout).setTag(null)
        terminationNoticeLabel.setTag(null)
        terminationNoticeValue.setTag(null)
        contractTermValue.setTag(null)
        contractTypeValue.setTag(null)
        primaryContactLabel.setTag(null)
        primaryContactValue.setTag(null)
        counterPartyValue.setTag(null)
        statusValue.setTag(null)
        descriptionLabel.setTag(null)
        descriptionValue.setTag(null)
        startDateValue.setTag(null)
        endDateLabel.setTag(null)
        endDateValue.setTag(null)
        departmentLabel.setTag(null)
        departmentValue.setTag(null)
        requesterLabel.setTag(null)
        requesterValue.setTag(null)
        contractNameValue.setTag(null)
        actionButton.setTag(null)
        setRootTag(view)
        mCallback116 = IndexClickListener(this, 1)
        invalidateAll()
    }
}
