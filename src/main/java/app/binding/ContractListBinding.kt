/*
 * Binds a list screen to a CounterPartyViewModel. Seven of its LiveData values drive the list, the
 * error layout, the progress bar and the included filter banner, and its sorter becomes the
 * recycler view's adapter. setViewModel and invalidateAll raise the 0x100 and 0x200 bits, which
 * make executeBindings subscribe to every LiveData again. After that, each LiveData change comes
 * back through onFieldChange as one bit, and the next pass rereads only that value and updates
 * only its views. The pending bits are read and cleared under a lock on the binding, and the
 * included loadingState binding is invalidated, executed and given the lifecycle owner together
 * with this one.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contract.binding.ViewBindingAdapters
import app.counterparty.CounterPartyViewModel
import app.counterparty.ui.CounterPartyAdapter
import app.databinding2.ConstraintTextsBinding
import app.errorview.ErrorViewBindings
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellRecyclerView
import com.zoho.common.presentation.customcomponent.CustomErrorLayout

class ContractListBinding : SearchListBinding {

    companion object {
        /**
         * One included layout sits inside the view in slot 1 and gets slot 5.
         */
        private val sIncludes =
            ViewDataBinding.IncludedLayouts(9)

        private val sViewsWithIds =
            SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_filter_applied"),
                intArrayOf(5),
                intArrayOf(2131558716)
            )
            // Id-looked-up views take slots 6 to 8 and the included layout takes slot 5, so the
            // slot count 9 passed to ViewDataBinding.m must stay above the highest index, 8.
            sViewsWithIds.put(2131363642, 6)
            sViewsWithIds.put(2131361939, 7)
            sViewsWithIds.put(2131362774, 8)
        }
    }

    /**
     * All bits are set only until invalidateAll() in the constructor overwrites the value with 512.
     */
    var mDirtyFlags = -1L

    /**
     * mapBindings fills the 9 slots that the private constructor casts to concrete types.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        bindingComponent, view,
        os[7] as FloatingActionButton,
        os[2] as ShellRecyclerView,
        os[0] as SwipeRefreshLayout,
        os[5] as ConstraintTextsBinding,
        os[1] as ShellConstraintLayout,
        os[6] as SearchView
    ) {
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        loadingState?.let { setContainedBinding(it) }
        // The error layout and progress bar are declared in this class, so they are assigned from
        // slots 3 and 4 here.
        this.errorLayout = os[3] as CustomErrorLayout
        this.errorLayout.setTag(null)
        this.progressBar = os[4] as ProgressBar
        this.progressBar.setTag(null)
        this.parentLayout.setTag(null)
        setRootTag(view)
        // invalidateAll() runs last, after every view field is assigned, because the full pass it requests
        // touches all of them.
        invalidateAll()
    }

    val errorLayout: CustomErrorLayout

    val progressBar: ProgressBar

    /**
     * 0x200 appears in every mask of executeBindings, so the next pass reads all view model values
     * and updates all views. The included loadingState is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512
        }
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * True while this binding has raised bits or the included loadingState has pending work of its
     * own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 to 5 and
     * 7), or 6 for loadingState. Each handler raises one bit only for fieldId 0 and returns
     * whether it did.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> {
                return onChangeViewModelProgressStatus(`object` as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelShowFilterApplied(`object` as LiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelErrorDescription(`object` as LiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelShowError(`object` as LiveData<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelShowList(`object` as LiveData<*>?, fieldId)
            }
            6 -> {
                return onChangeLoadingState(`object` as ConstraintTextsBinding?, fieldId)
            }
            7 -> {
                return onChangeViewModelErrorImage(`object` as LiveData<*>?, fieldId)
            }
            0 -> {
                return onChangeViewModelErrorMessage(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1. The handlers below use 0x2 for progress, 0x4 for the filter banner, 0x8 for the
     * description, 0x10 for error visibility, 0x20 for list visibility, 0x40 for loadingState and
     * 0x80 for the error image.
     */
    private fun onChangeViewModelErrorMessage(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgressStatus(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowFilterApplied(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorDescription(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowError(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowList(
        `object`: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeLoadingState(`object`: ConstraintTextsBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorImage(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(
        lifecycleOwner: LifecycleOwner?
    ) {
        super.setLifecycleOwner(lifecycleOwner)
        this.loadingState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only id 47 is accepted, the same id that setViewModel passes to notifyPropertyChanged; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (47 == variableId) {
            setViewModel(
                variable as CounterPartyViewModel?
            )
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every mask in e() includes 0x100, so a new view model makes the next pass re-subscribe and
     * reread every LiveData. The flag is raised before requestRebind() so that the pass sees it.
     */
    override fun setViewModel(ViewModel: CounterPartyViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * The bits are copied and cleared together under the lock, so a change that arrives during the
     * pass raises a bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // These defaults reach the views when the view model or a LiveData value is null: null
        // strings and image, false for the three flags and no adapter.
        var viewModelErrorMessage: String? = null
        var progressStatus: String? = null
        var showFilterApplied = false
        var errorDescription: String? = null
        var showError = false
        var showList = false
        var sorter: CounterPartyAdapter? = null
        var errorImage: Int? = null
        // 0x3bf joins every LiveData bit with 0x100 and 0x200. When none of them is raised, the
        // whole read step is skipped.
        if (dirtyFlags and 0x3bfL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                // With a null view model, updateLiveDataRegistration(0, null) is still called and the title is then set to
                // null.
                val errorMessageLiveData = viewModel?.errorMessage
                updateLiveDataRegistration(0, errorMessageLiveData)
                viewModelErrorMessage = errorMessageLiveData?.getValue()
            }
            if (dirtyFlags and 0x302L != 0L) {
                val progressStatusLiveData = viewModel?.progressStatus
                updateLiveDataRegistration(1, progressStatusLiveData)
                progressStatus = progressStatusLiveData?.getValue()
            }
            if (dirtyFlags and 0x304L != 0L) {
                val filterAppliedLiveData = viewModel?.showFilterApplied
                updateLiveDataRegistration(2, filterAppliedLiveData)
                // safeUnbox turns a null Boolean into false, so a missing value hides the filter
                // banner. The same holds for showError and showList below.
                showFilterApplied = ViewDataBinding.safeUnbox(filterAppliedLiveData?.getValue())
            }
            if (dirtyFlags and 0x308L != 0L) {
                val errorDescriptionLiveData = viewModel?.errorDescription
                updateLiveDataRegistration(3, errorDescriptionLiveData)
                errorDescription = errorDescriptionLiveData?.getValue()
            }
            if (dirtyFlags and 0x310L != 0L) {
                val showErrorLiveData = viewModel?.showError
                updateLiveDataRegistration(4, showErrorLiveData)
                showError = ViewDataBinding.safeUnbox(showErrorLiveData?.getValue())
            }
            if (dirtyFlags and 0x320L != 0L) {
                val showListLiveData = viewModel?.showList
                updateLiveDataRegistration(5, showListLiveData)
                showList = ViewDataBinding.safeUnbox(showListLiveData?.getValue())
            }
            // sorter is a plain property, not a LiveData, so it is read again only when the view
            // model is replaced or everything is invalidated.
            if (dirtyFlags and 0x300L != 0L) {
                sorter = viewModel?.sorter
            }
            if (dirtyFlags and 0x380L != 0L) {
                val errorImageLiveData = viewModel?.errorImage
                updateLiveDataRegistration(7, errorImageLiveData)
                errorImage = errorImageLiveData?.getValue()
            }
        }
        if (dirtyFlags and 0x300L != 0L) {
            // Installs a new LinearLayoutManager with orientation 1 (vertical) and no reversal on
            // each such pass, together with the adapter. A null view model leaves the list with a
            // null adapter.
            this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context, 1, false)
            this.recyclerView.adapter = sorter
        }
        if (dirtyFlags and 0x320L != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(
                recyclerView, showList
            )
        }
        if (dirtyFlags and 0x304L != 0L) {
            // The included banner's root is shown only while showFilterApplied is true.
            ViewBindingAdapters.setVisibleIfTrue(
                this.loadingState.root,
                showFilterApplied
            )
        }
        // The error layout receives its description, image and title on separate bits, so a change
        // to one LiveData updates only that part.
        if (dirtyFlags and 0x308L != 0L) {
            ErrorViewBindings.setEmptyDesc(
                errorLayout,
                errorDescription
            )
        }
        if (dirtyFlags and 0x380L != 0L) {
            ErrorViewBindings.setEmptyImage(
                errorLayout, errorImage
            )
        }
        if (dirtyFlags and 0x301L != 0L) {
            ErrorViewBindings.setEmptyTitle(
                errorLayout,
                viewModelErrorMessage
            )
        }
        // The error layout's visibility follows showError independently of its content.
        if (dirtyFlags and 0x310L != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(
                errorLayout,
                showError
            )
        }
        // ViewBindingAdapters.setProgressVisibleUnlessLoaded decides whether the progress bar is
        // visible from the status string, which is null when the view model is null.
        if (dirtyFlags and 0x302L != 0L) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(
                progressBar, progressStatus
            )
        }
        // Pending bindings of the included loadingState are executed at the end of this pass.
        executeBindingsOn(this.loadingState)
    }
}
