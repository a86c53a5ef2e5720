/*
 * Drives a contract detail screen from ContractViewModel2. Five LiveData from the view model set
 * the error layout's visibility, image, title and description, and the contract value decides
 * whether detailsSection and footerSection show. Each LiveData is registered under a local field
 * id from 0 to 4. When one emits, onFieldChange sets bit 1 shl id, and executeBindings rereads
 * only the LiveData whose bit is set, or all of them when bit 0x40 (view model) or 0x80 (full
 * invalidation) is set. An included header binding is held in innerBinding, and invalidation,
 * pending checks, the lifecycle owner and every binding pass are passed on to it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.binding.ViewBindingAdapters
import app.contract.viewmodel.ContractViewModel2
import app.errorview.ErrorViewBindings
import com.cynovia.view.widgets.ShellConstraintLayout
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import com.zoho.contract.customcomponent.CustomExpandableComponent
import com.zoho.contract.model.contractdetail.Amendment
import com.zoho.contract.model.contractdetail.Contract

class ContractDetailBinding2(
    component: DataBindingComponent?,
    root: View,
    headerSection: CustomExpandableComponent,
    errorLayout: CustomErrorLayout,
    detailsSection: CustomExpandableComponent,
    footerSection: CustomExpandableComponent,
    contentLayout: ShellConstraintLayout,
    innerBinding: ItemBindingBase,
    refreshLayout: SwipeRefreshLayout
) : ExpandableErrorBinding(
    component, root, headerSection, errorLayout, detailsSection,
    footerSection, contentLayout, innerBinding, refreshLayout
) {

    /**
     * Bits 0x1 to 0x10 track the five LiveData, 0x20 the included binding, 0x40 the view model and
     * 0x80 a full invalidation. They are read and cleared under the instance lock.
     */
    var mDirtyFlags: Long = 0

    /**
     * Eight slots: sIncludes places the included layout's binding at slot 5, and sViewsWithIds
     * supplies slots 6 and 7.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds)
    )

    // Slot 5 is the included header's binding; slots 0 to 4 are tagged views, 6 and 7 come by id.
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[7] as CustomExpandableComponent, bindings[4] as CustomErrorLayout,
        bindings[3] as CustomExpandableComponent, bindings[2] as CustomExpandableComponent,
        bindings[1] as ShellConstraintLayout, bindings[5] as ItemBindingBase, bindings[0] as SwipeRefreshLayout
    ) {
        // The -1 is overwritten by invalidateAll at the end, which also invalidates innerBinding.
        mDirtyFlags = -1L
        errorLayout.tag = null
        detailsSection.tag = null
        footerSection.tag = null
        contentLayout.tag = null
        // Links innerBinding to this binding as its container before the first rebind is
        // requested.
        setContainedBinding(innerBinding)
        refreshLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 0x40 is part of every LiveData mask, so a new view model re-registers all five LiveData
     * and rereads their values.
     */
    override fun setViewModel(viewModel: ContractViewModel2?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(172)
        super.requestRebind()
    }

    /**
     * Works in two phases. First, for each dirty group, it fetches the LiveData from the view
     * model, registers it under its local id and reads its current value. Then it pushes the
     * collected values into the views under the same masks. A null view model leaves every value
     * at its null, false or zero default.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val viewModel = this.mViewModel

        var isErrorVisible: Boolean? = null
        var statusLabel: String? = null
        var canDelete = false
        var statusValue: Int? = null
        var total: Amendment?
        var canDeleteVisible = 0
        var statusVisible = 0
        var errorMessage: String? = null

        // 0xdf covers every bit except 0x20, so a change reported only by the included binding
        // skips this block and reaches only executeBindingsOn.
        if ((dirtyFlags and 0xdfL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val errorTitle = if (viewModel != null) viewModel.networkTitle else null
                // Registering under id 0 ties later emissions of this LiveData to bit 0x1 through
                // onFieldChange; the same pattern uses ids 1 to 4 below.
                updateLiveDataRegistration(0, errorTitle)
                if (errorTitle != null) {
                    statusLabel = errorTitle.value
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val errorMsg = if (viewModel != null) viewModel.contractLive else null
                updateLiveDataRegistration(1, errorMsg)
                // A null contract gives intent 0, no amendments and canDelete false, which hides
                // both detailsSection and footerSection.
                val contract: Contract? = if (errorMsg != null) errorMsg.value else null
                val intent: Int
                val amendmentsList: List<*>?
                if (contract != null) {
                    intent = contract.intent
                    amendmentsList = contract.amendments
                    canDelete = contract.contractTerm
                } else {
                    canDelete = false
                    intent = 0
                    amendmentsList = null
                }
                // intent 0 hides detailsSection and any other value shows it, since visibility 0
                // is View.VISIBLE.
                val vm = intent != 0
                if ((dirtyFlags and 0xc2L) != 0L) {
                    dirtyFlags = if (vm) {
                        dirtyFlags or 0x200L
                    } else {
                        dirtyFlags or 0x100L
                    }
                }
                // Only the first amendment is read. A null or empty list leaves total null.
                total = if (amendmentsList != null) {
                    if (amendmentsList.size > 0) {
                        amendmentsList[0] as Amendment?
                    } else { null }
                } else { null }
                canDeleteVisible = if (vm) 0 else View.GONE
                // Holds the first amendment's endOption, or 0 without one. Example: with
                // contractTerm true and an empty amendments list it is 0, which is not 1, 2 or 4,
                // so footerSection is shown.
                statusVisible = total?.endOption ?: 0
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val errorMsg2 = if (viewModel != null) viewModel.networkMessage else null
                updateLiveDataRegistration(2, errorMsg2)
                if (errorMsg2 != null) {
                    errorMessage = errorMsg2.value
                }
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val errorLiveData = if (viewModel != null) viewModel.networkFlag else null
                updateLiveDataRegistration(3, errorLiveData)
                if (errorLiveData != null) {
                    isErrorVisible = errorLiveData.value
                }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val statusLiveData = if (viewModel != null) viewModel.networkIconLive else null
                updateLiveDataRegistration(4, statusLiveData)
                if (statusLiveData != null) {
                    statusValue = statusLiveData.value
                }
            }
        }

        // View updates reuse the same masks. A value that stayed null because its view model or
        // LiveData was missing is still passed to the adapter.
        if ((dirtyFlags and 0xc8L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, isErrorVisible)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            ErrorViewBindings.setEmptyImage(this.errorLayout, statusValue)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, statusLabel)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            ErrorViewBindings.setEmptyDesc(this.errorLayout, errorMessage)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            this.detailsSection.setVisibility(canDeleteVisible)
            // Shown only for contract terms whose end option is not 1, 2 or 4
            if (canDelete) {
                if (statusVisible != 1 && statusVisible != 2 && statusVisible != 4) {
                    this.footerSection.setVisibility(0)
                } else {
                    this.footerSection.setVisibility(View.GONE)
                }
            } else {
                this.footerSection.setVisibility(View.GONE)
            }
        }

        // The included binding is executed on every pass, whatever bits were set.
        executeBindingsOn(this.innerBinding)
    }

    /**
     * Pending when this binding has any bit set or when the included binding reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-invalidation bit and then invalidates the included binding, so both
     * rebind everything on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        this.innerBinding.invalidateAll()
        super.requestRebind()
    }

    /**
     * Called when a registered LiveData (ids 0 to 4) or the included binding (id 5) reports a
     * change. fieldId 0 means the whole object changed: that case sets bit 1 shl localFieldId and
     * returns true so a rebind follows. Any other fieldId returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val liveData = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                val contractLive = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                val messageLive = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                val flagLive = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                val iconLive = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                val bindingVar = value as ItemBindingBase?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Data binding observes LiveData only while a lifecycle owner is set, so the owner is also
     * passed to the included binding.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        this.innerBinding.setLifecycleOwner(owner)
    }

    /**
     * Only id 172 is accepted, the same id setViewModel notifies.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (172 == variableId) {
            setViewModel(value as ContractViewModel2?)
            return true
        }
        return false
    }

    companion object {
        // View ids mapped to their binding index
        val sViewsWithIds = SparseIntArray().apply {
            put(2131364040, 6)
            put(2131362112, 7)
        }
        /**
         * The view at slot 1 includes layout_detail_heder, and that layout's binding is stored at
         * slot 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(
                1,
                arrayOf<String>("layout_detail_heder"),
                intArrayOf(5),
                intArrayOf(2131558707)
            )
        }
    }
}
