/*
 * Binds an approval-detail screen's views to an ApprovalViewModel and a FragmentManager, and
 * reapplies only the views whose inputs changed. Each LiveData or observable read from the view
 * model gets a registration slot n. When it fires, onFieldChange sets bit 1 shl n, while
 * setViewModel, setFragment and invalidateAll set 0x8000, 0x10000 and 0x40000. executeBindings
 * takes and clears these bits under the lock, re-reads and re-registers each changed source, and
 * then pushes the values into the spinner, swipe layout, error layout, header and click targets.
 * Taps and pull-to-refresh come back through select and refresh, which write to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approval.binding.ApprovalViewBindings
import app.approval.binding.SpinnerDropdownAdapter
import app.contract.callback.IndexClickListener
import app.contract.callback.ModelHolder
import app.contract.callback.RefreshListener
import com.cynovia.view.widgets.ShellLinearLayout
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.approvalcycledata.ApprovalData
import app.errorview.ErrorViewBindings
import util.ListUtils
import app.contract.binding.ViewBindingAdapters
import app.contract.viewmodel.ApprovalViewModel

/**
 * The private constructor receives the slot array filled by mapBindings. The superclass takes
 * slots 1 to 9 as its named views, and init handles slot 0 (the FrameLayout) and slot 10 (the
 * progress bar).
 */
class ApprovalDetailBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ContractListBinding(
    component, view, bindings[7] as ShellLinearLayout, bindings[5] as Spinner,
    bindings[1] as SwipeRefreshLayout, bindings[3] as ShellTextView,
    bindings[6] as CustomErrorLayout, bindings[2] as ImageView, bindings[9] as Group,
    bindings[4] as ShellTextView, bindings[8] as ShellTextView
), IndexClickListener.ItemCallback, RefreshListener.Refreshable {

    // Each bit marks a changed observable or variable; 0x40000 requests a full rebind.
    var mDirtyFlags: Long = -1L
    /**
     * Kept here because the superclass does not take it; executeBindings passes it the raw
     * isLoading value under mask 0x48004.
     */
    val progressBar: ProgressBar
    /**
     * All three click callbacks are created once in init and attached to their views only during a
     * full rebind.
     */
    val callback3: IndexClickListener
    val callback2: IndexClickListener
    val callback5: IndexClickListener
    /**
     * Routes the swipe layout's pull gesture to refresh() on this binding.
     */
    val refreshCallback: RefreshListener
    /**
     * Receives spinner selections once it is wrapped in OnItemSelectedComponentListener during a
     * full rebind.
     */
    val spinnerCallback: ModelHolder

    /**
     * mapBindings is asked for 18 slots (0 to 17). Slots 11 to 17 come from sViewsWithIds, so the
     * views bound here sit in slots 0 to 10.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings used to locate each view, then setRootTag ties the root
     * view back to this binding.
     */
    init {
        this.root.setTag(null)
        this.spinner.setTag(null)
        this.refreshLayout.setTag(null)
        this.emptyView.setTag(null)
        this.errorLayout.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        progressBar = bindings[10] as ProgressBar
        progressBar.setTag(null)
        this.imageView.setTag(null)
        this.group.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        setRootTag(view)
        // The numbers are the ids that select() receives. 2 is imageView, 3 is titleView and 5 is
        // subtitleView.
        callback3 = IndexClickListener(this, 3)
        callback2 = IndexClickListener(this, 2)
        callback5 = IndexClickListener(this, 5)
        refreshCallback = RefreshListener(this)
        spinnerCallback = ModelHolder(this)
        // Runs last, after the callbacks exist, because the first full rebind (bit 0x40000) is the
        // pass that attaches them to the views.
        invalidateAll()
    }

    /**
     * The id is the number given to IndexClickListener in init. Each case detaches one source from
     * a title and sets one flag to true, and nothing happens while viewModel is null. Example:
     * tapping titleView reaches callback3, which calls select(3); primaryTitle stops following
     * contractApprovalData and isApprover becomes true.
     */
    override fun select(i: Int) {
        when (i) {
            2 -> viewModel?.apply {
                tertiaryTitle.removeSource(reminderUsers)
                isContractDraft.setValue(true)
            }
            3 -> viewModel?.apply {
                primaryTitle.removeSource(contractApprovalData)
                isApprover.setValue(true)
            }
            5 -> viewModel?.apply {
                secondaryTitle.removeSource(approvalCycleGroups)
                isReviewer.setValue(true)
            }
        }
    }

    /**
     * isSubmitting is set to true before the reload call. Once observed through slot 7, bit 0x80
     * makes executeBindings set refreshLayout.isRefreshing. With viewModel null, the gesture does
     * nothing here.
     */
    override fun refresh() {
        viewModel?.apply {
            isSubmitting.setValue(true)
            refresh()
        }
    }

    public override fun executeBindings() {
        // Flags are read and cleared in one synchronized step. A change marked afterwards sets its
        // bit again and triggers another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val currentFragment = fragment
        // When a section is skipped, its locals keep their defaults (null, false, 0). Each view
        // update later reads a local only under the same mask that filled it.
        var approvalCycles: Map<String, List<ApprovalData>>? = null
        var tertiaryOptions: ArrayList<UserDetails>? = null
        var cyclesVisibility = 0
        var emptyDesc: String? = null
        var emptyTitle: String? = null
        var emptyImage: Int? = null
        var isLoading: Boolean? = null
        var showSwipeRefresh = false
        var hasError = false
        var isRefreshing = false
        var showHeader: Boolean? = null
        var showPrimary: Boolean? = null
        var showSecondary: Boolean? = null
        var showTertiary: Boolean? = null
        var selectedPosition = 0
        var headerText: String? = null
        // Read before the main block because the adapter section further down needs it too. Mask
        // 0x48800 is slot 11's bit plus the view-model bit 0x8000 and the full-rebind bit 0x40000.
        val spinnerItems = if ((dirtyFlags and 0x48800L) != 0L) viewModel?.workflowSpinnerItems else null
        // 0x5ffff covers every slot bit, both variable bits and the full-rebind bit. Each inner
        // mask is one source's bit plus 0x8000 and 0x40000, so a new view model re-reads
        // everything. Example: if only isLoading fired, flags are 0x4; 0x4 and 0x48004 is
        // non-zero, and every other mask gives 0.
        if ((dirtyFlags and 0x5ffffL) != 0L) {
            if ((dirtyFlags and 0x48001L) != 0L) {
                val emptyDescData = viewModel?.errorSubtitle
                // updateLiveDataRegistration moves slot 0's observer onto the current LiveData, or
                // drops it when that is null, so later changes arrive as onFieldChange(0, …).
                updateLiveDataRegistration(0, emptyDescData)
                emptyDesc = emptyDescData?.getValue()
            }
            if ((dirtyFlags and 0x48002L) != 0L) {
                val emptyTitleData = viewModel?.errorTitle
                updateLiveDataRegistration(1, emptyTitleData)
                emptyTitle = emptyTitleData?.getValue()
            }
            if ((dirtyFlags and 0x48004L) != 0L) {
                val loadingData = viewModel?.isLoading
                updateLiveDataRegistration(2, loadingData)
                isLoading = loadingData?.getValue()
                // safeUnbox turns null into false, so a null isLoading yields showSwipeRefresh
                // true.
                showSwipeRefresh = !ViewDataBinding.safeUnbox(isLoading)
            }
            if ((dirtyFlags and 0x58008L) != 0L) {
                // Mask 0x58008 also carries the fragment bit 0x10000, because binding the cycle
                // list needs the fragment manager as well as the data.
                val approvalCyclesData = viewModel?.firstApprovalCycle
                updateLiveDataRegistration(3, approvalCyclesData)
                approvalCycles = approvalCyclesData?.getValue()
            }
            if ((dirtyFlags and 0x48010L) != 0L) {
                val showHeaderData = viewModel?.isCycleSelectionShown
                updateLiveDataRegistration(4, showHeaderData)
                showHeader = showHeaderData?.getValue()
            }
            if ((dirtyFlags and 0x48020L) != 0L) {
                val showPrimaryData = viewModel?.isOwner
                updateLiveDataRegistration(5, showPrimaryData)
                showPrimary = showPrimaryData?.getValue()
            }
            val errorFlags = dirtyFlags and 0x48040L
            if (errorFlags != 0L) {
                val hasErrorData = viewModel?.noApprovals
                updateLiveDataRegistration(6, hasErrorData)
                // A null noApprovals counts as false, so cyclesVisibility stays VISIBLE until the
                // view model reports true.
                hasError = ViewDataBinding.safeUnbox(hasErrorData?.getValue())
                if (errorFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasError) 0x100000L else 0x80000L
                }
                cyclesVisibility = if (hasError) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x48080L) != 0L) {
                val refreshingData = viewModel?.isSubmitting
                updateLiveDataRegistration(7, refreshingData)
                isRefreshing = ViewDataBinding.safeUnbox(refreshingData?.getValue())
            }
            if ((dirtyFlags and 0x48500L) != 0L) {
                // Both sources are read together because imageView's visibility depends on both. A
                // change in either slot (0x100 or 0x400) recomputes it.
                val tertiaryOptionsData = viewModel?.reminderUsers
                val showTertiaryData = viewModel?.shouldShowReminder
                updateLiveDataRegistration(8, tertiaryOptionsData)
                updateLiveDataRegistration(10, showTertiaryData)
                tertiaryOptions = tertiaryOptionsData?.getValue()
                showTertiary = showTertiaryData?.getValue()
            }
            if ((dirtyFlags and 0x48200L) != 0L) {
                val emptyImageData = viewModel?.errorImage
                updateLiveDataRegistration(9, emptyImageData)
                emptyImage = emptyImageData?.getValue()
            }
            if ((dirtyFlags and 0x48800L) != 0L) {
                // Registers workflowSpinnerItems through the plain observable path rather than the
                // LiveData one. Its changes still reach onFieldChange as slot 11, bit 0x800.
                updateRegistration(11, spinnerItems)
            }
            if ((dirtyFlags and 0x49000L) != 0L) {
                val selectedPositionData = viewModel?.titleImageRes
                updateLiveDataRegistration(12, selectedPositionData)
                // titleImageRes supplies the spinner's selected row here, and a null value becomes
                // position 0.
                selectedPosition = ViewDataBinding.safeUnbox(selectedPositionData?.getValue())
            }
            if ((dirtyFlags and 0x4a000L) != 0L) {
                val headerTextData = viewModel?.workflowError
                updateLiveDataRegistration(13, headerTextData)
                headerText = headerTextData?.getValue()
            }
            if ((dirtyFlags and 0x4c000L) != 0L) {
                val showSecondaryData = viewModel?.hasApprovalHistory
                updateLiveDataRegistration(14, showSecondaryData)
                showSecondary = showSecondaryData?.getValue()
            }
        }
        val cyclesFlags = dirtyFlags and 0x58008L
        // When noApprovals is true, the root is set GONE and errorLayout is passed true through
        // setVisibleIf. When it is false or null, the root is set VISIBLE.
        if ((dirtyFlags and 0x48040L) != 0L) {
            this.root.visibility = cyclesVisibility
            ApprovalViewBindings.setVisibleIf(errorLayout, hasError)
        }
        // The adapter takes a non-null view model and fragment manager; until both are set there
        // is nothing to lay out.
        if (cyclesFlags != 0L && viewModel != null && currentFragment != null) {
            // Also runs when the fragment manager arrives after the view model, since setFragment
            // sets 0x10000, which lies inside 0x58008.
            ApprovalViewBindings.bindApprovalCycles(
                this.root, approvalCycles, viewModel.imageLoader,
                viewModel.onDataChanged, viewModel.rejectedCallback, viewModel, currentFragment
            )
        }
        if ((dirtyFlags and 0x49000L) != 0L) {
            val spinner = this.spinner
            // setSelection is called only when the position differs, so an unchanged value makes
            // no call into the spinner.
            if (spinner.selectedItemPosition != selectedPosition) {
                spinner.setSelection(selectedPosition)
            }
        }
        if ((dirtyFlags and 0x48800L) != 0L) {
            val spinner = this.spinner
            if (spinnerItems != null) {
                val adapter: ArrayAdapter<String?> =
                    SpinnerDropdownAdapter(spinner, spinner.context, spinnerItems.map { it.text })
                adapter.setDropDownViewResource(2131558750)
                spinner.adapter = adapter
                // A new adapter puts the spinner back on its first row; the view model's selected
                // row is put back so the listener sees the binding's own selection.
                viewModel?.titleImageRes?.value?.let { spinner.setSelection(it) }
            }
        }
        // Listeners are set only on a full rebind. init calls invalidateAll, so they are attached
        // on the first pass and again after any later invalidateAll.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val spinner = this.spinner
            val itemSelected = spinnerCallback
            if (itemSelected == null) {
                spinner.onItemSelectedListener = null
            } else {
                spinner.onItemSelectedListener = androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(itemSelected, null, null)
            }
            this.refreshLayout.setOnRefreshListener(refreshCallback)
            this.imageView.setOnClickListener(callback2)
            this.titleView.setOnClickListener(callback3)
            subtitleView.setOnClickListener(callback5)
        }
        if ((dirtyFlags and 0x48004L) != 0L) {
            // The two views get opposite values: refreshLayout receives the negation of isLoading
            // and progressBar receives the raw value.
            ViewBindingAdapters.setVisibleIfTrue(this.refreshLayout, showSwipeRefresh)
            ViewBindingAdapters.setVisibleIfTrue(progressBar, isLoading)
        }
        if ((dirtyFlags and 0x48080L) != 0L) {
            // Follows isSubmitting, which refresh() sets to true; a null value clears the
            // indicator because safeUnbox gives false.
            this.refreshLayout.isRefreshing = isRefreshing
        }
        if ((dirtyFlags and 0x4a000L) != 0L) {
            // emptyView's text follows workflowError under the same mask that read it.
            TextViewBindingAdapter.setText(this.emptyView, headerText)
        }
        if ((dirtyFlags and 0x48002L) != 0L) {
            ErrorViewBindings.setEmptyTitle(errorLayout, emptyTitle)
        }
        if ((dirtyFlags and 0x48200L) != 0L) {
            ErrorViewBindings.setEmptyImage(errorLayout, emptyImage)
        }
        if ((dirtyFlags and 0x48001L) != 0L) {
            ErrorViewBindings.setEmptyDesc(errorLayout, emptyDesc)
        }
        if ((dirtyFlags and 0x48500L) != 0L) {
            val icon = this.imageView
            // imageView is shown only when shouldShowReminder is exactly true, reminderUsers is
            // non-null and ListUtils.isValid accepts the list. Example: if showTertiary is null or
            // false, the view is GONE whatever the list holds.
            if (showTertiary == true && tertiaryOptions != null) {
                if (ListUtils.isValid(tertiaryOptions)) {
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }
            } else {
                icon.visibility = View.GONE
            }
        }
        if ((dirtyFlags and 0x48010L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.group, showHeader)
        }
        if ((dirtyFlags and 0x48020L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.titleView, showPrimary)
        }
        if ((dirtyFlags and 0x4c000L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(subtitleView, showSecondary)
        }
    }

    /**
     * Returns true while any dirty bit is set, including bits that onFieldChange marked since the
     * last executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces all bits with 0x40000 rather than adding it. Because every section mask includes
     * 0x40000, the next pass refreshes every view and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration or updateRegistration,
     * and slot n sets bit 1 shl n; for example, slot 6 (noApprovals) sets 0x40. Only fieldId 0,
     * the whole-object change, marks the bit. Returning true lets ViewDataBinding schedule a
     * rebind, and false ignores the event.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                    return true
                }
                return false
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                    return true
                }
                return false
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * The ids are the same numbers passed to notifyPropertyChanged: 12 is viewModel and 80 is
     * fragment. Index 152 is accepted with only a cast. Returning false tells the caller that this
     * layout has no such variable.
     */
    override fun setVariable(index: Int, obj: Any?): Boolean = when (index) {
        12 -> {
            setViewModel(obj as ApprovalViewModel?)
            true
        }
        80 -> {
            setFragment(obj as FragmentManager?)
            true
        }
        152 -> {
            obj as Boolean?
            true
        }
        else -> false
    }

    /**
     * Bit 0x8000 is part of every section mask, so the next pass reads all sources from the new
     * model and moves each registration off the old one. notifyPropertyChanged(12) informs
     * observers of the binding itself.
     */
    override fun setViewModel(viewModel: ApprovalViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    /**
     * Bit 0x10000 appears only in 0x58008 and the outer 0x5ffff, so a new fragment manager rebinds
     * just the approval cycles.
     */
    override fun setFragment(fragment: FragmentManager?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(80)
        requestRebind()
    }

    companion object {
        // Binding indexes of views that have an id but no binding expression.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps view id resources to slots 11 to 17, past the views bound above. mapBindings stores
         * these views in their slots without any binding expression applied to them.
         */
        init {
            sViewsWithIds.put(2131363359, 11)
            sViewsWithIds.put(2131364165, 12)
            sViewsWithIds.put(2131363587, 13)
            sViewsWithIds.put(2131362022, 14)
            sViewsWithIds.put(2131363025, 15)
            sViewsWithIds.put(2131361909, 16)
            sViewsWithIds.put(2131364419, 17)
        }
    }
}
