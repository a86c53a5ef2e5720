/*
 * Binds a revision list screen to a RevisionViewModel: a loading spinner, an error screen that
 * replaces the list, the list adapter, and a header image whose click turns on filtering. The
 * constructor maps eleven views plus an included filter-applied layout, clears their tags, creates
 * the click callback and invalidates everything. Two LiveData fields of the model are observed, at
 * local ids 0 and 2. Their changes, a model change and invalidateAll each set a separate dirty
 * bit, and executeBindings updates only the views whose mask matches. Every pass also runs the
 * included contentView binding, and pending checks, invalidation and the lifecycle owner are
 * forwarded to it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellRecyclerView
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import app.contract.callback.IndexClickListener
import app.databinding2.LayoutFilterAppliedBinding
import app.approval.binding.ApprovalViewBindings
import app.errorview.ErrorViewBindings
import app.contract.ui4.RevisionAdapter
import app.contract.viewmodel.RevisionViewModel

class ErrorFilterListBinding private constructor(
    bindingComponent: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : ObligationListBinding(
    bindingComponent, root,
    bindings[0] as SwipeRefreshLayout,
    bindings[5] as CustomErrorLayout,
    bindings[6] as LayoutFilterAppliedBinding,
    bindings[4] as ProgressBar,
    bindings[2] as ShellImageView,
    bindings[1] as ShellConstraintLayout,
    bindings[3] as ShellRecyclerView,
    bindings[9] as Spinner,
    bindings[8] as View
),
    IndexClickListener.ItemCallback {

    // views are looked up from the inflated layout by index
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

    /**
     * Bits: 0x1 isLoading changed, 0x2 filter changed, 0x4 errorImage changed, 0x8 model set, 0x10
     * invalidateAll; the init block replaces the starting -1 with 0x10.
     */
    var m_dirtyFlags = -0x1L

    /**
     * One listener instance with id 1 serves clicks on imageView and calls back select on this
     * binding.
     */
    val mCallBack: IndexClickListener

    init {
        swipeRefreshLayout.tag = null
        errorLayout.tag = null
        // Links the included filter-applied binding so it is rebound along with this one.
        setContainedBinding(contentView)
        progressBar.tag = null
        imageView.tag = null
        headerLayout.tag = null
        recyclerView.tag = null
        setRootTag(root)
        mCallBack = IndexClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var isLoading = false
        var isShow = false
        var showReportButton: Boolean? = null
        var errorImage: Int? = null
        var errorMessage: String? = null
        var errorHint: String? = null
        var errorVisibility = 0
        var adapter: RevisionAdapter? = null
        @Suppress("NAME_SHADOWING")
        synchronized(this) {
            dirtyFlags = m_dirtyFlags
            m_dirtyFlags = 0
        }
        val revisionModel = this.mRevisionModel
        // Mask 0x1D leaves out 0x2, so a filter change alone reads nothing here.
        if ((dirtyFlags and 0x1DL) != 0L) {
            
            if ((dirtyFlags and 0x19L) != (0L)) {
                val isLoadingObj = if ((revisionModel != null)) { revisionModel.isLoading } else null
                updateLiveDataRegistration(0, isLoadingObj)
                // A null model or null value unboxes to false, which hides the progress bar.
                isLoading = ViewDataBinding.safeUnbox(isLoadingObj?.getValue())
            }

            // The adapter is read only when the model is set or everything is invalidated, not on
            // LiveData changes.
            if ((dirtyFlags and 0x18L) != (0L)) {
                if ((revisionModel != null)) {
                    adapter = revisionModel.revisionAdapter
                }
            }
            
            if ((dirtyFlags and 0x1CL) != (0L)) {
                val errorObj = if ((revisionModel != null) )  { revisionModel.errorImage } else null
                updateLiveDataRegistration(2, errorObj)
                val holder = errorObj?.getValue()
                var errorDetails: ErrorDetails? = null

                // With no holder, isShow stays false and the texts stay null, so the error layout
                // is hidden and the list shown.
                if (holder != null) {
                    showReportButton = holder.showReportButton
                    errorDetails = holder.errorDetails
                    isShow = holder.showScreen
                }

                if (errorDetails != null) {
                    errorMessage = errorDetails.errorMessage
                    errorHint = errorDetails.errorHint
                    errorImage = errorDetails.errorImage
                }

                if ((dirtyFlags and 0x1CL) != (0L)) {
                    dirtyFlags = dirtyFlags or if (((isShow))) (0x40L) else 0x20L
                }

                // the list is hidden while the error screen is shown
                errorVisibility = if (((isShow))) View.GONE else View.VISIBLE
            }
        }

        if ((dirtyFlags and 0x1CL) != (0L)) {
            ErrorViewBindings.setEmptyTitle(errorLayout, errorMessage)
            ErrorViewBindings.setEmptyHint(errorLayout, errorHint)
            ErrorViewBindings.setEmptyImage(errorLayout, errorImage)
            ErrorViewBindings.setReportButtonVisible(errorLayout, showReportButton)
            ApprovalViewBindings.setVisibleIf(errorLayout, isShow)
            // Example: showScreen true shows errorLayout and sets the list GONE; false does the
            // reverse.
            recyclerView.visibility = errorVisibility
        }
        if ((dirtyFlags and 0x19L) != (0L)) {
            val view = progressBar
            if (isLoading) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        // Only invalidateAll sets 0x10, so the listener is attached on a full invalidation, not on
        // each model change.
        if ((dirtyFlags and 0x10L) != (0L)) {
            imageView.setOnClickListener(mCallBack)
        }
        if ((dirtyFlags and 0x18L) != (0L)) {
            // A new model re-runs setupVerticalList with its adapter, or with null when the model
            // is null.
            ApprovalViewBindings.setupVerticalList(recyclerView, adapter)
        }
        // This call runs on every pass, whatever the dirty bits, so the included layout applies
        // its own pending changes.
        ViewDataBinding.executeBindingsOn(contentView)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (m_dirtyFlags != 0L) {
                return true
            }
        }
        if (contentView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            m_dirtyFlags = 0x10L
        }
        // The included binding is reset too, so both layouts rebind fully together.
        contentView.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local ids 0 and 2 match the updateLiveDataRegistration calls in executeBindings for
            // isLoading and errorImage.
            0 -> return onChangeRevisionModelIsLoading(`object`, fieldId)
            1 -> return onChangeRevisionModelFilter(`object`, fieldId)
            2 -> return onChangeRevisionModelErrorImage(`object`, fieldId)
        }
        return false
    }

    private fun onChangeRevisionModelIsLoading(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each handler marks its bit only for BR._all and returns false for any other field id.
        if (fieldId == BR._all) {
            synchronized(this) {
                m_dirtyFlags = m_dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeRevisionModelFilter(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                m_dirtyFlags = m_dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeRevisionModelErrorImage(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                m_dirtyFlags = m_dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner down so LiveData in the included layout follows the same lifecycle.
        contentView.lifecycleOwner = lifecycleOwner
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.revisionModel == variableId) {
            setRevisionModel(variable as RevisionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRevisionModel(revisionModel: RevisionViewModel?) {
        this.mRevisionModel = revisionModel
        synchronized(this) {
            // 0x8 falls inside masks 0x19, 0x18 and 0x1C, so a new model re-registers both
            // LiveData fields and re-reads the adapter.
            m_dirtyFlags = m_dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.revisionModel)
        super.requestRebind()
    }

    /**
     * The index is ignored: any callback sets filterItems to true, and nothing happens while no
     * model is set.
     */
    override fun select(index: Int) {
        val revisionModel = mRevisionModel
        if (revisionModel != null) {
            revisionModel.filterItems.setValue(true)
        }
    }
    companion object {

        /**
         * Eleven slots; slot 1, the header layout, holds the layout_filter_applied include, whose
         * binding lands in slot 6.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            11
        )
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                1, arrayOf("layout_filter_applied"),
                intArrayOf(6),
                intArrayOf(R.layout.layout_filter_applied)
            )
            // Views without binding tags are found by id in slots 7 to 10; of these, only 8 and 9
            // reach the base constructor.
            sViewsWithIds.put(R.id.contentLayout, 7)
            sViewsWithIds.put(R.id.selectionView, 8)
            sViewsWithIds.put(R.id.sortBy, 9)
            sViewsWithIds.put(R.id.divider, 10)
        }
    }

    }
