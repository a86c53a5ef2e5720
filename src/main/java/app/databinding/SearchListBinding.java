/*
 * Binds a searchable contract list to a ContractListViewModel, with an included filter bar bound
 * as its own nested binding. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings copies and clears them and reads the view model's error screen LiveData under
 * local field 0. It then marks either the list or the error layout visible, filling the error
 * layout with the error's texts, image and report flag. When the view model itself changed, it
 * also installs a fresh LinearLayoutManager and the view model's list adapter. The filter bar's
 * own bindings run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.contract.binding.ViewBindingAdapters;
import app.contract.list.ContractListAdapter;
import app.contract.viewmodel.ContractListViewModel;
import app.databinding2.ConstraintTextsBinding;
import app.errorview.ErrorViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class SearchListBinding extends SearchListBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Values: 1 means the error-screen LiveData changed, 2 the filter bar changed, 4 the view
     * model was replaced, and 8 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS = includes;
        // The include sits inside view slot 1, the root layout, and its binding goes into slot 4.
        includes.setIncludes(1, new String[]{"layout_filter_applied"}, new int[]{4}, new int[]{2131558716});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        // Slots 5 to 8 come from view ids; 6 becomes the search view and 8 the progress bar, while
        // 5 and 7 are not kept in fields.
        sparseIntArray.put(2131363641, 5);
        VIEW_INDEX_MAP.put(2131363642, 6);
        VIEW_INDEX_MAP.put(2131362312, 7);
        VIEW_INDEX_MAP.put(2131362323, 8);
    }

    public SearchListBinding(DataBindingComponent bindingComponent, View root, ShellConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ProgressBar progressBar, CustomErrorLayout errorLayout, ConstraintTextsBinding searchFilter, SearchView searchView) {
        super(bindingComponent, root, rootLayout, recyclerView, refreshLayout, progressBar, errorLayout, searchFilter, searchView);
    }

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_INDEX_MAP));
    }

    // Slot 0 is the refreshable root, slot 4 the included filter bar's binding.
    private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellConstraintLayout) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0],
                (ProgressBar) bindings[8], (CustomErrorLayout) bindings[2], (ConstraintTextsBinding) bindings[4], (SearchView) bindings[6]);
        // The -1 start is short-lived: invalidateAll() at the end replaces it with 8.
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        errorLayout.setTag(null);
        // Makes this binding the filter bar's container, so a rebind the filter bar requests is
        // run through this binding.
        setContainedBinding(searchFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ErrorScreenDataHolder errorScreenDataHolder;
        ErrorDetails errorDetails;
        Integer errorImage;
        String errorHint;
        String errorMessage;
        Boolean showReportButton;
        boolean showError;
        ContractListAdapter adapter;
        boolean showList = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContractListViewModel ContractVM = this.viewModel;
        ContractListAdapter listAdapter = null;
        // Bits 0, 2 and 3: error screen data or view model changed
        long viewModelDirty = 13 & dirtyFlags;
        if (viewModelDirty != 0) {
            LiveData<ErrorScreenDataHolder> errorScreenData = null;
            // The adapter is read only for values 4 or 8. A bare LiveData change (1) gives 1 & 12
            // = 0 and leaves listAdapter null, and the adapter block at the end is skipped as
            // well.
            if ((dirtyFlags & 12) != 0 && ContractVM != null) {
                listAdapter = ContractVM.getContractListData();
            }
            if (ContractVM != null) {
                errorScreenData = ContractVM.getErrorScreen();
            }
            // Local id 0 links later LiveData changes to onFieldChange(0, ...), which sets value
            // 1.
            updateLiveDataRegistration(0, errorScreenData);
            errorScreenDataHolder = errorScreenData != null ? errorScreenData.getValue() : null;
            if (errorScreenDataHolder != null) {
                boolean showScreen = errorScreenDataHolder.getShowScreen();
                errorDetails = errorScreenDataHolder.getErrorDetails();
                showReportButton = errorScreenDataHolder.getShowReportButton();
                // The list and the error layout get opposite flags, so showScreen true passes
                // false for the list and true for the error layout.
                showList = !showScreen;
                showError = showScreen;
                adapter = listAdapter;
            } else {
                adapter = listAdapter;
                showError = false;
                showReportButton = null;
                errorDetails = null;
                // With no error data, the list gets true and the error layout false, and all error
                // values stay null.
                showList = true;
            }
            if (errorDetails != null) {
                errorImage = errorDetails.getErrorImage();
                errorHint = errorDetails.getErrorHint();
                errorMessage = errorDetails.getErrorMessage();
            } else {
                errorImage = null;
                errorHint = null;
                errorMessage = null;
            }
            listAdapter = adapter;
        } else {
            // The view-update block below runs under the same viewModelDirty test, so these
            // defaults only keep the variables assigned.
            showError = false;
            errorImage = null;
            showReportButton = null;
            errorMessage = null;
            errorHint = null;
        }
        if (viewModelDirty != 0) {
            ViewBindingAdapters.setVisibleIfTrue(this.recyclerView, showList);
            ErrorViewBindings.setEmptyTitle(this.errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(this.errorLayout, errorImage);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportButton);
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, showError);
        }
        // Example: setViewModel leaves 4, and 4 & 12 = 4, so a new LinearLayoutManager is built
        // from the list's context and the fetched adapter is set, replacing any earlier ones.
        if ((dirtyFlags & 12) != 0) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
            this.recyclerView.setAdapter(listAdapter);
        }
        // Runs the included filter bar's bindings on every pass, whatever flags were set.
        executeBindingsOn(this.searchFilter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // After the own bits, the filter bar's pending state also counts.
        if (this.searchFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 8 lies inside masks 13 and 12; the include gets its own k() before requestRebind().
            this.mDirtyFlags = 8L;
        }
        // Invalidates the filter bar as well, so both bindings are fully rebound on the next pass.
        this.searchFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the error-screen LiveData and id 1 the filter bar; both react only to
        // field id 0, setting values 1 and 2.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeSearchFilter((ConstraintTextsBinding) object, fieldId);
        }
        return onChangeViewModelErrorScreenData((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelErrorScreenData(LiveData<ErrorScreenDataHolder> errorScreenData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSearchFilter(ConstraintTextsBinding searchFilter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Value 2 lies outside masks 13 and 12, so a filter bar change alone only leads to
            // executeBindingsOn(searchFilter) in the next pass.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the filter bar, so its LiveData is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ContractListViewModel ContractVM) {
        // Stores the model, adds value 4, notifies id 42 and requests a rebind; the adapter and
        // the LiveData are read on the next executeBindings.
        this.viewModel = ContractVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 42 is accepted and forwarded to setViewModel; a value that is not a
        // ContractListViewModel throws ClassCastException.
        if (42 != variableId) {
            return false;
        }
        setViewModel((ContractListViewModel) variable);
        return true;
    }
}
