/*
 * Binds a filterable list layout to a ContractActivityViewModel and to an included layout held as
 * emptyState. The model's loading4 LiveData drives the progress bar, and its adapter is installed
 * on the recycler view. Its errorScreen LiveData fills a CustomErrorLayout and toggles the list
 * and the error layout in opposite directions. The binding also serves as the image view's click
 * callback: IndexClickListener forwards clicks to select, which sets the model's showProgress
 * LiveData to true. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to emptyState, so the included binding follows this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.binding.ApprovalViewBindings;
import app.contract.callback.IndexClickListener;
import app.contract.ui4.ActivityListAdapter;
import app.contract.viewmodel.ContractActivityViewModel;
import app.databinding2.ConstraintTextsBinding;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class FilterListBinding extends RecyclerListBinding implements IndexClickListener.ItemCallback {

    /**
     * Describes the included layout: the view in slot 1 contains layout_filter_applied, and that
     * layout's binding goes into slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the bindings-array size, the same count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"layout_filter_applied"},
            new int[] {6},
            new int[] {2131558716});
        // Views found only by id, in slots 7 and 8. The constructor casts them but binds nothing
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363359, 7);
        sViewsWithIds.put(2131364165, 8);
    }

    /**
     * Error layout from slot 4, filled and toggled from errorScreen in executeBindings.
     */
    public final CustomErrorLayout mboundView4;

    /**
     * A single listener created in the constructor and attached to imageView on a full bind. Its
     * source id 1 is handed back to select.
     */
    public final IndexClickListener mCallback1;

    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 6 holds the included layout's binding, cast to ConstraintTextsBinding and exposed by
     * the base class as emptyState.
     */
    private FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShellConstraintLayout) bindings[1]
            , (ShellImageView) bindings[2]
            , (ShellRecyclerView) bindings[3]
            , (ProgressBar) bindings[5]
            , (SwipeRefreshLayout) bindings[0]
            , (ConstraintTextsBinding) bindings[6]
            );
        // views of the layout that take no bindings
        TextView textView = (TextView) bindings[7];
        ShellTextView shellTextView = (ShellTextView) bindings[8];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers this binding as the container of emptyState so the two bindings are linked in
        // the library.
        androidx.databinding.ViewDataBinding includedBinding = this.emptyState;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Kept separately because the base class has no field for the error layout.
        this.mboundView4 = (CustomErrorLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Must exist before any executeBindings runs with bit 0x10, which is when it is attached
        // to imageView.
        mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bindings bit and appears in every mask in executeBindings. The
                // included binding is invalidated separately on the next line.
                mDirtyFlags = 0x10L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included binding has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled, and it is routed to setViewModel. Other ids return false.
        if (4 == variableId) {
            setViewModel((ContractActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ContractActivityViewModel Viewmodel) {
        // A null model is allowed. The list then gets a null adapter, and holder is null, so
        // showScreen is false and hideList is true. setVisibleIf therefore receives true for the
        // list and false for the error layout and the progress bar.
        this.mViewModel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x18 and 0x1c, so a new model re-reads loading4, the
            // adapter and errorScreen together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        emptyState.setLifecycleOwner(owner);
    }

    /**
     * These ids must match the first argument given to v(...) in e(): 0 for loading4, 2 for
     * errorScreen.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeFilterAppliedBinding((ConstraintTextsBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelErrorScreen((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 change sets 0x1, which matches only mask 0x19, so only the progress bar is rewritten.
     */
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.LiveData ViewmodelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the included binding sets 0x2 and still returns true. That schedules a pass
     * which ends by running executeBindingsOn(emptyState).
     */
    private boolean onChangeFilterAppliedBinding(ConstraintTextsBinding FilterAppliedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets 0x4, which matches only mask 0x1c: the list visibility and the error
     * layout.
     */
    private boolean onChangeViewmodelErrorScreen(androidx.lifecycle.LiveData ViewmodelErrorScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Take the snapshot and clear it under the lock, so updates arriving mid-pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContractActivityViewModel viewmodel = mViewModel;
        Integer errorImage = null;
        // Stays null unless bit 0x18 matched and a model is present.
        ActivityListAdapter viewmodelAdapter = null;
        boolean showProgress;
        Boolean showReportButton;
        boolean showScreen;
        String errorMessage;
        String errorHint;
        boolean hideList;

        // 0x1d = 0x10|0x8|0x4|0x1. Flag 0x2 (emptyState) is in none of these masks, so
        // on its own it changes no view of this layout.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // 0x19 is all | viewmodel | loading4.
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> viewmodelShowProgress;
                if (viewmodel != null) {
                    viewmodelShowProgress = viewmodel.getLoading4();
                } else {
                    viewmodelShowProgress = null;
                }
                updateLiveDataRegistration(0, viewmodelShowProgress);
                showProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgress != null ? viewmodelShowProgress.getValue() : null);
            } else {
                showProgress = false;
            }
            // The adapter is read through a plain getter, not LiveData. It is re-read only when
            // the model changes or everything is invalidated (0x18), so an errorScreen change
            // alone leaves it alone.
            if ((dirtyFlags & 0x18L) != 0L && viewmodel != null) {
                viewmodelAdapter = viewmodel.getAdapter();
            } else {
                viewmodelAdapter = null;
            }
            // 0x1c is all | viewmodel | errorScreen.
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.LiveData<ErrorScreenDataHolder> viewmodelErrorScreen;
                if (viewmodel != null) {
                    viewmodelErrorScreen = viewmodel.getErrorScreen();
                } else {
                    viewmodelErrorScreen = null;
                }
                updateLiveDataRegistration(2, viewmodelErrorScreen);
                ErrorScreenDataHolder holder;
                if (viewmodelErrorScreen != null) {
                    holder = viewmodelErrorScreen.getValue();
                } else {
                    holder = null;
                }
                ErrorDetails errorDetails;
                if (holder != null) {
                    showReportButton = holder.getShowReportButton();
                    errorDetails = holder.getErrorDetails();
                    showScreen = holder.getShowScreen();
                } else {
                    showReportButton = null;
                    errorDetails = null;
                    showScreen = false;
                }
                // The image is assigned only when details exist. Otherwise it keeps its initial
                // null.
                if (errorDetails != null) {
                    errorImage = errorDetails.getErrorImage();
                    errorHint = errorDetails.getErrorHint();
                    errorMessage = errorDetails.getErrorMessage();
                } else {
                    errorMessage = null;
                    errorHint = null;
                }
                // The list's visibility flag is the inverse of the error layout's. For example,
                // with a null holder, showScreen is false and hideList is true, so only the list
                // is passed true.
                hideList = !showScreen;
            } else {
                // These defaults are never written to views, because the 0x1c block below is
                // skipped under the same condition.
                errorHint = null;
                errorImage = null;
                showReportButton = null;
                showScreen = false;
                hideList = false;
                errorMessage = null;
            }
        } else {
            errorHint = null;
            errorImage = null;
            errorMessage = null;
            showReportButton = null;
            showScreen = false;
            showProgress = false;
            hideList = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full invalidate.
            this.imageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Receives the adapter each time the model changes, including null when there is no
            // model.
            ApprovalViewBindings.setupVerticalList(this.recyclerView, viewmodelAdapter);
        }
        // The list and the error layout are toggled in the same pass, from one errorScreen value.
        if ((dirtyFlags & 0x1cL) != 0) {
            ApprovalViewBindings.setVisibleIf(this.recyclerView, hideList);
            ErrorViewBindings.setEmptyTitle(this.mboundView4, errorMessage);
            ErrorViewBindings.setEmptyDesc(this.mboundView4, errorHint);
            ErrorViewBindings.setEmptyImage(this.mboundView4, errorImage);
            ErrorViewBindings.setReportButtonVisible(this.mboundView4, showReportButton);
            ApprovalViewBindings.setVisibleIf(this.mboundView4, showScreen);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the value read under the same 0x19 mask.
            ApprovalViewBindings.setVisibleIf(this.progressBar, showProgress);
        }
        // Runs the included binding's pending work on every pass, after this layout's own views
        // are set.
        executeBindingsOn(emptyState);
    }

    @Override
    public final void select(int sourceId) {
        // Reads the current model at click time, and with no model the click does nothing.
        // sourceId is not checked because only the listener with id 1 calls this.
        ContractActivityViewModel viewmodel = mViewModel;
        if (viewmodel != null) {
            // The fragment opens the activity filter screen when this flag turns true.
            viewmodel.getShowProgress().setValue(Boolean.TRUE);
        }
    }

    /**
     * Starts with all bits set, and the constructor's call to invalidateAll then narrows it to
     * 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.loading4
        flag 1 (0x2L): emptyState
        flag 2 (0x4L): viewmodel.errorScreen
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): all bindings
    */
}
