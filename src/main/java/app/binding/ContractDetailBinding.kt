/*
 * Binds a CounterPartyViewModel to a list screen: a recycler view, an error layout, a progress bar
 * and two included layouts. Each observed LiveData that reports a change in onFieldChange sets its
 * own bit in mDirtyFlags, setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings
 * takes and clears those flags under the lock and re-reads only the values whose masks match. It
 * re-registers each re-read LiveData, pushes the values to the views through the binding adapters,
 * and then runs the included bindings. The included bindings share this binding's lifecycle owner
 * and invalidation, and their pending work counts as this binding's.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.binding.ViewBindingAdapters
import app.contract.list.ContractListAdapter
import app.counterparty.CounterPartyViewModel
import app.databinding.ImageTextBinding
import app.databinding2.ConstraintTextsBinding
import app.errorview.ErrorViewBindings
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellRecyclerView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.presentation.customcomponent.CustomErrorLayout

/**
 * Casts the mapped slots in order: 0 is the root ShellConstraintLayout, 1 a ShellConstraintLayout
 * holding the includes, 2 the recycler view, 3 the error layout, 4 the progress bar, 5 and 6 the
 * included bindings, and 7 to 9 the views found by id.
 */
class ContractDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ListBinding(
    bindingComponent,
    root,
    bindings[7] as SwipeRefreshLayout,
    bindings[2] as ShellRecyclerView,
    bindings[1] as ShellConstraintLayout,
    bindings[3] as CustomErrorLayout,
    bindings[5] as ConstraintTextsBinding,
    bindings[6] as ImageTextBinding,
    bindings[8] as Toolbar,
    bindings[9] as ShellTextView,
) {
    val progressBar: ProgressBar = bindings[4] as ProgressBar
    /**
     * Starts with every bit set, but the invalidateAll call in init replaces it with 0x200 before
     * any pass runs.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Clears the tags that were used to find the views, attaches both included bindings as
     * children, tags the root with this binding and schedules a first full pass.
     */
    init {
        recyclerView.tag = null
        contentLayout.tag = null
        errorLayout.tag = null
        loadingState?.let { setContainedBinding(it) }
        (bindings[0] as ShellConstraintLayout).tag = null
        progressBar.tag = null
        adapterHolder?.let { setContainedBinding(it) }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings walks the root into a 10-slot array, placing included layouts as described by
     * includedLayouts and id-only views as described by sViewsWithIds; the primary constructor
     * then casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and clearing happen in one locked step, so a change reported while the views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var emptyList = false
        var localizeStringWithDefault3: String? = null
        val entityDrawable: Int?
        val contractAdapterLive: ContractListAdapter?
        val filterApplied: Boolean
        val localizeStringWithDefault2: String?
        val localizeStringWithDefault: String?

        // Each bit set above 0x100 marks a view model field whose observed value has to be re-read.
        if ((dirtyFlags and 0x3f6L) != 0L) {
            // Each mask pairs one LiveData bit with 0x300, so a new view model or a full
            // invalidation re-reads every value; with only 0x4 set, 0x304 matches but 0x302 does
            // not, so only isFilterApplied is read and entityDrawable stays null.
            if ((dirtyFlags and 0x302L) != 0L) {
                val errorImage = viewModel?.errorImage
                // The registration ties this LiveData to local field id 1, so its later changes
                // return through onFieldChange case 1 and set 0x2.
                updateLiveDataRegistration(1, errorImage)
                entityDrawable = errorImage?.getValue()
            } else {
                entityDrawable = null
            }
            // contractAdapterLive is read as a plain property and is not observed, so a new
            // adapter reaches the list only when the view model is set again or everything is
            // invalidated.
            contractAdapterLive = if ((dirtyFlags and 0x300L) != 0L && viewModel != null) viewModel.contractAdapterLive else null
            if ((dirtyFlags and 0x304L) != 0L) {
                val isFilterApplied = viewModel?.isFilterApplied
                updateLiveDataRegistration(2, isFilterApplied)
                // safeUnbox yields false when the view model, the LiveData or its value is null.
                filterApplied = ViewDataBinding.safeUnbox(isFilterApplied?.getValue())
            } else {
                filterApplied = false
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val errorHint = viewModel?.errorHint
                updateLiveDataRegistration(4, errorHint)
                localizeStringWithDefault2 = errorHint?.getValue()
            } else {
                localizeStringWithDefault2 = null
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val errorMessage = viewModel?.errorMessage
                updateLiveDataRegistration(5, errorMessage)
                localizeStringWithDefault = errorMessage?.getValue()
            } else {
                localizeStringWithDefault = null
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val isListEmpty = viewModel?.isListEmpty
                updateLiveDataRegistration(6, isListEmpty)
                emptyList = ViewDataBinding.safeUnbox(isListEmpty?.getValue())
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                val loadingMessage = viewModel?.loadingMessage
                updateLiveDataRegistration(7, loadingMessage)
                // localizeStringWithDefault3 stays null when the view model or its loadingMessage
                // is null.
                if (loadingMessage != null) {
                    localizeStringWithDefault3 = loadingMessage.getValue()
                }
            }
        } else {
            // No mask matched, so the locals only need a value; every setter below is skipped
            // because each setter mask lies inside 0x3f6.
            entityDrawable = null
            contractAdapterLive = null
            filterApplied = false
            localizeStringWithDefault2 = null
            localizeStringWithDefault = null
        }

        if ((dirtyFlags and 0x300L) != 0L) {
            // A new vertical LinearLayoutManager is installed on every view model change together
            // with the adapter, which is null when there is no view model.
            this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context, RecyclerView.VERTICAL, false)
            this.recyclerView.adapter = contractAdapterLive
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            // The error layout's visibility follows emptyList, which is false when isListEmpty or
            // its value is missing.
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, emptyList)
        }
        if ((dirtyFlags and 0x320L) != 0L) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, localizeStringWithDefault)
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            ErrorViewBindings.setEmptyDesc(this.errorLayout, localizeStringWithDefault2)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            ErrorViewBindings.setEmptyImage(this.errorLayout, entityDrawable)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            // The root of loadingState follows isFilterApplied rather than any loading value.
            ViewBindingAdapters.setVisibleIfTrue(this.loadingState.root, filterApplied)
        }
        if ((dirtyFlags and 0x380L) != 0L) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, localizeStringWithDefault3)
        }

        // The included bindings run after this binding's own views on every pass, even when none
        // of this binding's flags was set.
        executeBindingsOn(this.loadingState)
        executeBindingsOn(this.adapterHolder)
    }

    /**
     * Own flags are checked under the lock first; a pending change in either included binding also
     * makes this binding pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (loadingState.hasPendingBindings()) return true
        if (adapterHolder.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced rather than combined; 0x200 falls inside every mask in
            // executeBindings, so the next pass re-reads and re-applies everything.
            mDirtyFlags = 0x200L
        }
        loadingState.invalidateAll()
        adapterHolder.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var localizeStringWithDefault: Boolean
        // Each handler sets bit 1 shl localFieldId: ids 1, 2 and 4 to 7 come from the LiveData
        // registrations in executeBindings, and ids 0 and 3 are cast to the included binding
        // types.
        when (localFieldId) {
            0 -> {
                localizeStringWithDefault = setAdapterHolder(
                    obj as ImageTextBinding?, fieldId
                )
            }

            1 -> {
                localizeStringWithDefault = onChangeViewModelErrorImage(
                    obj as LiveData<*>?, fieldId
                )
            }

            2 -> {
                localizeStringWithDefault = onChangeViewModelIsFilterApplied(
                    obj as LiveData<*>?, fieldId
                )
            }

            3 -> {
                localizeStringWithDefault = setLoadingState(
                    obj as ConstraintTextsBinding?, fieldId
                )
            }

            4 -> {
                localizeStringWithDefault = onChangeViewModelErrorHint(
                    obj as LiveData<*>?, fieldId
                )
            }

            5 -> {
                localizeStringWithDefault = onChangeViewModelErrorMessage(
                    obj as LiveData<*>?, fieldId
                )
            }

            6 -> {
                localizeStringWithDefault = onChangeViewModelIsListEmpty(
                    obj as LiveData<*>?, fieldId
                )
            }

            7 -> {
                localizeStringWithDefault = onChangeViewModelLoadingMessage(
                    obj as LiveData<*>?, fieldId
                )
            }

            else -> localizeStringWithDefault = false
        }
        return localizeStringWithDefault
    }

    private fun setAdapterHolder(holder: ImageTextBinding?, fieldId: Int): Boolean {
        // Only fieldId 0 counts as a change; any other field id returns false and leaves the flags
        // untouched, and every handler below follows the same rule.
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        }
        return changed
    }

    private fun onChangeViewModelErrorImage(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
        }
        return changed
    }

    private fun onChangeViewModelIsFilterApplied(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        }
        return changed
    }

    private fun setLoadingState(binding: ConstraintTextsBinding?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
        }
        return changed
    }

    private fun onChangeViewModelErrorHint(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
        }
        return changed
    }

    private fun onChangeViewModelErrorMessage(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
        }
        return changed
    }

    private fun onChangeViewModelIsListEmpty(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        }
        return changed
    }

    private fun onChangeViewModelLoadingMessage(source: LiveData<*>?, fieldId: Int): Boolean {
        val changed = fieldId == 0
        if (changed) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
        }
        return changed
    }

    /**
     * The included bindings get the same owner, so their LiveData observations follow the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        loadingState.setLifecycleOwner(owner)
        adapterHolder.setLifecycleOwner(owner)
    }

    override fun setVariable(varId: Int, value: Any?): Boolean {
        // Only variable id 193 is accepted; for any other id nothing is stored and false is
        // returned.
        if (193 != varId) return false
        setViewModel(value as CounterPartyViewModel?)
        return true
    }

    /**
     * Setting 0x100 makes every value mask match on the next pass, so all LiveData are read from
     * the new model and re-registered under the same ids, replacing the old model's registrations.
     */
    override fun setViewModel(model: CounterPartyViewModel?) {
        this.viewModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        // Property listeners are told about the same id 193 before a rebind is requested.
        notifyPropertyChanged(193)
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids to slots 7, 8 and 9, which the primary constructor casts to the
         * SwipeRefreshLayout, Toolbar and ShellTextView.
         */
        private val sViewsWithIds = SparseIntArray()
        /**
         * The size 10 matches the view count passed to ViewDataBinding.m in the secondary constructor.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10).also {

            // Both included layouts sit inside the slot 1 view and land in slots 5 and 6, matching
            // the ConstraintTextsBinding and ImageTextBinding casts.
            it.setIncludes(
                1,
                arrayOf("layout_filter_applied", "layout_empty_contract_detail"),
                intArrayOf(5, 6),
                intArrayOf(2131558716, 2131558710)
            )
        }
        init {
            sViewsWithIds.put(2131361968, 7)
            sViewsWithIds.put(2131364162, 8)
            sViewsWithIds.put(2131364174, 9)
        }
    }
}
