/*
 * Binds the contract list screen to a ContractsViewModel. The list's items and status message
 * decide whether the recycler, the blank-state include or neither is shown; the empty message
 * titles the blank state, and the model's adapter is set on the recycler. Setters and LiveData
 * callbacks raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-reads only the sources whose masks match, then rebinds both includes. invalidateAll and
 * hasPendingBindings reach into the includes as well.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.cynovia.view.widgets.ShellRecyclerView
import com.zoho.common.model.ContractListModel
import com.zoho.common.model.ContractModel
import app.R
import util.StringUtils
import app.contract.binding.ViewBindingAdapters
import app.contracts.PlaceholderAdapter
import app.dashboard.ContractsViewModel
import com.cynovia.view.widgets.ShellConstraintLayout

class ContractListBinding(
        bindingComponent: DataBindingComponent?,
        root: View,
        contractList: ShellRecyclerView,
        contractsAdapter: ToolbarBinding,
        emptyState: ItemTitleBinding,
        progressBar: ProgressBar
) : RecyclerBaseBinding(bindingComponent, root, contractList, contractsAdapter, emptyState, progressBar) {
    /**
     * Bits: 0x1 contractList, 0x2 the contractsAdapter include, 0x4 emptyMessage, 0x8
     * statusMessage, 0x10 the emptyState include, 0x20 a new view model, 0x40 a full invalidation.
     */
    @JvmField var mDirtyFlags: Long = 0L

    /**
     * Slots 3 and 4 are the included layouts; 1 and 2 the list and progress bar, 5 the search view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds))

    /**
     * Slots are taken in the order 1, 3, 4, 2 to match the base constructor's parameters.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            this(bindingComponent, root, bindings[1] as ShellRecyclerView, bindings[3] as ToolbarBinding, bindings[4] as ItemTitleBinding, bindings[2] as ProgressBar) {
        mDirtyFlags = -1L
        // The order of clears and links here does not depend on one another.
        this.recyclerView.tag = null
        // Links each include to this binding, so its changes and rebinds go through this one.
        setContainedBinding(this.contractsAdapter)
        (bindings[0] as ShellConstraintLayout).tag = null
        setContainedBinding(this.emptyState)
        this.progressBar.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var contractItems: ArrayList<ContractModel>? = null
        var emptyMessageValue: String? = null
        var contractsRepo: PlaceholderAdapter? = null
        var statusMessageValue: String? = null
        // 0x6d is the union of the inner masks 0x69, 0x64 and 0x60, so a change flagged only as
        // 0x2 or 0x10 skips every read and only rebinds the includes at the end.
        if (dirtyFlags and 0x6dL != 0L) {
            // List and status are read together because the visibility rule needs both; 0x68
            // further down is a subset of 0x69, so statusMessageValue is always fresh when the
            // progress bar uses it.
            if (dirtyFlags and 0x69L != 0L) {
                val viewModelContractList = viewModel?.contractList
                val viewModelStatusMessage = viewModel?.statusMessage

                // Local ids 0 and 3 route these LiveData changes to onFieldChange; with a null
                // view model both values stay null.
                updateLiveDataRegistration(0, viewModelContractList)
                updateLiveDataRegistration(3, viewModelStatusMessage)

                val contractListValue = viewModelContractList?.value
                statusMessageValue = viewModelStatusMessage?.value

                contractItems = contractListValue?.contractItems
            }


            if (dirtyFlags and 0x64L != 0L) {
                val viewModelEmptyMessage = viewModel?.emptyMessage
                updateLiveDataRegistration(2, viewModelEmptyMessage)
                emptyMessageValue = viewModelEmptyMessage?.value
            }

            // The adapter is read only for a new model or a full invalidation; LiveData changes
            // never replace it.
            if (dirtyFlags and 0x60L != 0L) {
                contractsRepo = viewModel?.adapter
            }

        }
        if (dirtyFlags and 0x60L != 0L) {
            // A null adapter is skipped, which leaves any adapter already on the recycler in
            // place.
            contractsRepo?.let { ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, it) }
        }
        if (dirtyFlags and 0x69L != 0L) {
            // The list shows only once loaded with items; otherwise the blank state or nothing.
            val recyclerView: View = this.recyclerView
            val blankState: ViewDataBinding = this.emptyState
            if (!StringUtils.isEmpty(statusMessageValue) && statusMessageValue == "Loaded") {
                // For example, status "Loaded" with three items shows the list; "Loaded" with zero
                // or null items shows the blank state; any other status, or null, hides both. The
                // comparison is case-sensitive.
                if (contractItems != null && contractItems.size != 0) {
                    recyclerView.visibility = View.VISIBLE
                    blankState.root.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.GONE
                    blankState.root.visibility = View.VISIBLE
                }
            } else {
                recyclerView.visibility = View.GONE
                blankState.root.visibility = View.GONE
            }
        }
        if (dirtyFlags and 0x64L != 0L) {
            // With no view model or no value, the title is set to null.
            this.emptyState.setTitle(emptyMessageValue)
        }
        if (dirtyFlags and 0x68L != 0L) {
            // Receives null when the view model or its status value is missing.
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(progressBar, statusMessageValue)
        }
        // The includes are rebound on every pass, whatever the bits, so their own pending changes
        // are applied along with this binding's.
        executeBindingsOn(this.contractsAdapter)
        executeBindingsOn(this.emptyState)
    }




    /**
     * Pending if this binding or either include has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (contractsAdapter.hasPendingBindings()) {
            return true
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Assigns 0x40, which every mask in executeBindings contains, and marks both includes dirty as
     * well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        contractsAdapter.invalidateAll()
        emptyState.invalidateAll()
        requestRebind()
    }

    /**
     * Ids 0, 2 and 3 are the LiveData registered in executeBindings; ids 1 and 4 are the two
     * includes, whose bits 0x2 and 0x10 no mask tests, so their changes only reach the closing
     * executeBindingsOn calls.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewModelContractList(obj as LiveData<ContractListModel>?, fieldId)
            1 ->
                return onChangeContractsAdapter(obj as ToolbarBinding?, fieldId)
            2 ->
                return onChangeViewModelEmptyMessage(obj as LiveData<String>?, fieldId)
            3 ->
                return onChangeViewModelStatusMessage(obj as LiveData<String>?, fieldId)
            4 ->
                return onChangeEmptyState(obj as ItemTitleBinding?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelContractList(viewModelContractList: LiveData<ContractListModel>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeContractsAdapter(contractsAdapter: ToolbarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEmptyMessage(viewModelEmptyMessage: LiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStatusMessage(viewModelStatusMessage: LiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeEmptyState(emptyState: ItemTitleBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Id 190 stores the model and raises 0x20, which every mask includes, so the next pass
     * re-reads every source and re-registers the LiveData.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            190 -> {
                mViewModel = variable as ContractsViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(190)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    companion object {

        /**
         * Six views: the root is at index 0, the two includes are at indices 3 and 4, and the
         * search view, looked up by id, is at 5.
         */
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Declares both includes as children of the root at slot 0, filling slots 3 and 4 with
            // the given layouts; the companion init finishes before any constructor calls
            // mapBindings.
            includes.setIncludes(0, arrayOf("filter_applied", "layout_activities_empty_item"), intArrayOf(3, 4), intArrayOf(R.layout.filter_applied, R.layout.layout_activities_empty_item))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.searchView, 5)
        }
    }
}
