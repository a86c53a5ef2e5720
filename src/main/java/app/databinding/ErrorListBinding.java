/*
 * Binds a collaborator list screen with an error view to a CollaboratorsViewModel. setViewModel
 * and invalidateAll set dirty bits and request a rebind. executeBindings then copies and clears
 * the bits under a lock and reads the view model's error screen LiveData, registered as local
 * field 0. It pushes that data's title, hint, image, report-button flag and visibility into
 * errorLayout. A later LiveData change comes back through onFieldChange as value 1, which
 * refreshes the error view without touching the list adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.binding.ApprovalViewBindings;
import app.contract.ui4.CollaboratorAdapter;
import app.contract.viewmodel.CollaboratorsViewModel;
import app.errorview.ErrorViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contract.model.collaboratorsdata.Collaborators;
import com.zoho.contract.model.emptystatehandler.EmptyStateHandler;

public final class ErrorListBinding extends RecordListBindingBase {
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Values: 1 means the error-screen LiveData changed, 8 means the view model was replaced, and
     * 16 means a full invalidation.
     */
    public long mDirtyFlags;
    public final CustomErrorLayout errorLayout;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(2131364034, 3);
        VIEW_INDEX_MAP.put(2131363359, 4);
        VIEW_INDEX_MAP.put(2131362783, 5);
        VIEW_INDEX_MAP.put(2131364165, 6);
        VIEW_INDEX_MAP.put(2131362230, 7);
    }

    public ErrorListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0, 1 and 2 hold the refresh layout, the list and the error layout, and 3 to
        // 7 come from VIEW_INDEX_MAP, with slot 7 used as the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_INDEX_MAP));
    }

    @Override
    public final void executeBindings() {
        long latestValue;
        ErrorScreenDataHolder errorScreenDataHolder;
        ErrorDetails errorDetails;
        CollaboratorAdapter collaboratorAdapter;
        Integer errorImage;
        String errorMessage;
        String errorHint;
        Boolean showReportButton;
        boolean showScreen;
        synchronized (this) {
            // Copying and clearing under the lock means that bits set while binding runs survive
            // into the next pass.
            latestValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CollaboratorsViewModel collaboratorsViewModel = this.viewModel;
        // Bits 0, 3 and 4: error screen data or view model changed
        long viewModelDirty = 25 & latestValue;
        if (viewModelDirty != 0) {
            // The adapter is only fetched when value 8 or 16 is set. For example, flags of 1 (a
            // LiveData change only) give 1 & 24 = 0, so no adapter is read and setupVerticalList
            // below is skipped.
            if ((latestValue & 24) == 0 || collaboratorsViewModel == null) {
                collaboratorAdapter = null;
            } else {
                collaboratorAdapter = collaboratorsViewModel.getCollabListHolder();
            }
            LiveData<ErrorScreenDataHolder> errorScreenData = collaboratorsViewModel != null ? collaboratorsViewModel.getErrorScreen() : null;

            // Registering under local id 0 ties later value changes to onFieldChange(0, ...); when
            // the view model is null, null is passed.
            updateLiveDataRegistration(0, errorScreenData);
            errorScreenDataHolder = errorScreenData != null ? errorScreenData.getValue() : null;
            // With no holder, the screen flag is false and every text, image and report value is
            // null, so the error layout receives empty values and false visibility.
            if (errorScreenDataHolder != null) {
                showReportButton = errorScreenDataHolder.getShowReportButton();
                showScreen = errorScreenDataHolder.getShowScreen();
                errorDetails = errorScreenDataHolder.getErrorDetails();
            } else {
                showReportButton = null;
                showScreen = false;
                errorDetails = null;
            }
            if (errorDetails != null) {
                errorMessage = errorDetails.getErrorMessage();
                errorHint = errorDetails.getErrorHint();
                errorImage = errorDetails.getErrorImage();
            } else {
                errorHint = null;
                errorMessage = null;
                errorImage = null;
            }
        } else {
            errorHint = null;
            errorMessage = null;
            errorImage = null;
            showReportButton = null;
            collaboratorAdapter = null;
            showScreen = false;
        }
        // Example: after setViewModel, flags of 8 give 8 & 24 = 8, so the list is set up with the
        // adapter from getCollabListHolder().
        if ((latestValue & 24) != 0) {
            ApprovalViewBindings.setupVerticalList(this.recyclerView, collaboratorAdapter);
        }
        if (viewModelDirty != 0) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(this.errorLayout, errorImage);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportButton);
            // Visibility is applied last, after the texts, image and report button are filled.
            ApprovalViewBindings.setVisibleIf(this.errorLayout, showScreen);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, which lies inside both masks 25 and 24, so the next pass
            // rebuilds both the list and the error view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error-screen LiveData, is handled; field id 0 on it sets value
        // 1.
        if (localFieldId != 0) {
            return false;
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

    @Override
    public final void setViewModel(CollaboratorsViewModel ContractVM) {
        // Stores the model, sets value 8, notifies id 35 and requests a rebind; the LiveData
        // registration happens only on the next executeBindings.
        this.viewModel = ContractVM;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 65 and 179 return true after a cast alone, id 35 goes to setViewModel, and any other
        // id returns false.
        if (65 == variableId) {
            EmptyStateHandler emptyStateHandler = (EmptyStateHandler) variable;
        } else if (179 == variableId) {
            Collaborators collaborators = (Collaborators) variable;
        } else if (35 != variableId) {
            return false;
        } else {
            setViewModel((CollaboratorsViewModel) variable);
        }
        return true;
    }

    private ErrorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ProgressBar) bindings[7], (SwipeRefreshLayout) bindings[0], bindingComponent, (ShellRecyclerView) bindings[1]);
        // The -1 start is overwritten by invalidateAll() at the end, which leaves value 16.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        CustomErrorLayout errorLayout = (CustomErrorLayout) bindings[2];
        this.errorLayout = errorLayout;
        errorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
