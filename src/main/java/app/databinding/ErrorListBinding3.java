/*
 * Binds a list layout to an AgreementHistoryViewModel. The model's isLoading LiveData drives the
 * progress bar, and its errorScreen LiveData fills and shows a CustomErrorLayout. setViewmodel
 * stores the model and sets dirty bit 0x4, and LiveData changes reach onFieldChange and set bit
 * 0x1 or 0x2. executeBindings snapshots and clears mDirtyFlags under the lock, re-registers each
 * LiveData it reads, and writes only the views whose mask matches the snapshot. All access to
 * mDirtyFlags is synchronized on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.AgreementHistoryViewModel;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

/**
 * Binds an amendment list screen: progress bar and error layout, driven by a
 * AgreementHistoryViewModel. The list itself is never updated in e().
 */
public final class ErrorListBinding3 extends RecyclerBaseBinding {

    /**
     * Each entry maps a view id to its slot in the array that mapBindings fills, here slots 3 to
     * 7. Slots 0 to 2 are found by their binding tags instead, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361956, 3);
        sViewsWithIds.put(2131363359, 4);
        sViewsWithIds.put(2131361957, 5);
        sViewsWithIds.put(2131364165, 6);
        sViewsWithIds.put(2131361959, 7);
    }

    /**
     * Error layout taken from slot 1; executeBindings fills its title, description, image and
     * report button from errorScreen and toggles its visibility.
     */
    public final CustomErrorLayout mboundView1;

    /**
     * mapBindings walks the views under root into an array of 8 slots, sized to cover indices 0 to
     * 7 read by the private constructor.
     */
    public ErrorListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Hands the swipe-refresh root, progress bar and recycler view to RecyclerBaseBinding and
     * keeps the error layout in mboundView1. The views in slots 3 to 6 are cast here but not kept.
     */
    private ErrorListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
            (ProgressBar) bindings[2],
            (SwipeRefreshLayout) bindings[0],
            bindingComponent, (ShellRecyclerView) bindings[7]
            );
        // views of the layout that take no bindings
        ShellConstraintLayout constraintLayout = (ShellConstraintLayout) bindings[3];
        ShellImageView imageView = (ShellImageView) bindings[5];
        TextView textView = (TextView) bindings[4];
        ShellTextView shellTextView = (ShellTextView) bindings[6];
        // Clears the tags the binding library used to locate these views.
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView1 = (CustomErrorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // Starts with all bindings dirty, so the first executeBindings writes every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bindings bit and falls in both masks 0xd and 0xe, so a full
                // invalidate refreshes the progress and error views alike. Assigning it replaces
                // any pending per-field bits, which 0x8 already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 193 is handled, and it is routed to setViewmodel. Any other id returns
        // false so the caller knows it was not taken.
        if (193 == variableId) {
            setViewmodel((AgreementHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewmodel(AgreementHistoryViewModel Viewmodel) {
        // A null model is allowed. executeBindings then reads both LiveData as absent and passes
        // false to setVisibleIf for both the progress bar and the error layout.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model re-reads both LiveData and moves
            // both observer registrations to it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies anyone observing property 193 on this binding before the rebind is scheduled.
        notifyPropertyChanged(193);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // isLoading and 1 for errorScreen. The base constructor reserved exactly those 2 slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewmodelErrorScreen((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.LiveData ViewmodelIsLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true lets the base class schedule a rebind.
        // Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorScreen(androidx.lifecycle.LiveData ViewmodelErrorScreen, int fieldId) {
        // Same pattern for slot 1: bit 0x2 limits the next pass to the error-layout writes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AgreementHistoryViewModel viewmodel = mViewmodel;
        boolean viewmodelIsLoadingValue = false;
        // Only the message starts as null here. The branch with no ErrorDetails does not assign
        // it, so it stays null.
        String viewmodelErrorScreenValueErrorDetailsErrorMessage = null;
        Boolean viewmodelErrorScreenValueShowReportButton;
        boolean viewmodelErrorScreenValueShowScreen;
        Integer viewmodelErrorScreenValueErrorDetailsErrorImage;
        String viewmodelErrorScreenValueErrorDetailsErrorHint;

        // 0xf is any of the four bits. With none set, every value falls back to false or null, and
        // none of the view writes below runs either.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is all | viewmodel | isLoading. For example, an isLoading change alone (0x1)
            // enters here but not the 0xe block, so the error layout is left as it was.
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData<Boolean> viewmodelIsLoading;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                } else {
                    viewmodelIsLoading = null;
                }
                // Re-registering on each pass points slot 0 at the current model's LiveData. With
                // null, any earlier registration for that slot is dropped.
                updateLiveDataRegistration(0, viewmodelIsLoading);
                // safeUnbox turns a missing or null value into false, so the progress bar is given
                // false until the LiveData holds a value.
                viewmodelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoading != null ? viewmodelIsLoading.getValue() : null);
            } else {
                viewmodelIsLoadingValue = false;
            }
            // 0xe is all | viewmodel | errorScreen. An errorScreen change alone (0x2) refreshes
            // the error layout without touching the progress bar.
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.LiveData<ErrorScreenDataHolder> viewmodelErrorScreen;
                if (viewmodel != null) {
                    viewmodelErrorScreen = viewmodel.getErrorScreen();
                } else {
                    viewmodelErrorScreen = null;
                }
                updateLiveDataRegistration(1, viewmodelErrorScreen);
                ErrorScreenDataHolder viewmodelErrorScreenValue;
                if (viewmodelErrorScreen != null) {
                    viewmodelErrorScreenValue = viewmodelErrorScreen.getValue();
                } else {
                    viewmodelErrorScreenValue = null;
                }
                ErrorDetails viewmodelErrorScreenValueErrorDetails;
                // A null holder leaves showScreen false and both the report-button flag and the
                // details null.
                if (viewmodelErrorScreenValue != null) {
                    viewmodelErrorScreenValueErrorDetails = viewmodelErrorScreenValue.getErrorDetails();
                    viewmodelErrorScreenValueShowReportButton = viewmodelErrorScreenValue.getShowReportButton();
                    viewmodelErrorScreenValueShowScreen = viewmodelErrorScreenValue.getShowScreen();
                } else {
                    viewmodelErrorScreenValueShowScreen = false;
                    viewmodelErrorScreenValueErrorDetails = null;
                    viewmodelErrorScreenValueShowReportButton = null;
                }
                // Hint, image and message come from the nested ErrorDetails. Without details, the
                // hint and image become null.
                if (viewmodelErrorScreenValueErrorDetails != null) {
                    viewmodelErrorScreenValueErrorDetailsErrorHint = viewmodelErrorScreenValueErrorDetails.getErrorHint();
                    viewmodelErrorScreenValueErrorDetailsErrorImage = viewmodelErrorScreenValueErrorDetails.getErrorImage();
                    viewmodelErrorScreenValueErrorDetailsErrorMessage = viewmodelErrorScreenValueErrorDetails.getErrorMessage();
                } else {
                    viewmodelErrorScreenValueErrorDetailsErrorHint = null;
                    viewmodelErrorScreenValueErrorDetailsErrorImage = null;
                }
            } else {
                viewmodelErrorScreenValueShowScreen = false;
                viewmodelErrorScreenValueShowReportButton = null;
                viewmodelErrorScreenValueErrorDetailsErrorImage = null;
                viewmodelErrorScreenValueErrorDetailsErrorHint = null;
            }
        } else {
            viewmodelErrorScreenValueShowScreen = false;
            viewmodelErrorScreenValueErrorDetailsErrorHint = null;
            viewmodelErrorScreenValueShowReportButton = null;
            viewmodelErrorScreenValueErrorDetailsErrorImage = null;
        }
        // Views are written only under the same masks used to read their values, so a setter never
        // receives a fallback default from a skipped read.
        if ((dirtyFlags & 0xdL) != 0) {
            ApprovalViewBindings.setVisibleIf(this.progressView, viewmodelIsLoadingValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Contents are set before the layout's visibility: title, description, image and
            // report-button flag first, then setVisibleIf with showScreen.
            ErrorViewBindings.setEmptyTitle(this.mboundView1, viewmodelErrorScreenValueErrorDetailsErrorMessage);
            ErrorViewBindings.setEmptyDesc(this.mboundView1, viewmodelErrorScreenValueErrorDetailsErrorHint);
            ErrorViewBindings.setEmptyImage(this.mboundView1, viewmodelErrorScreenValueErrorDetailsErrorImage);
            ErrorViewBindings.setReportButtonVisible(this.mboundView1, viewmodelErrorScreenValueShowReportButton);
            ApprovalViewBindings.setVisibleIf(this.mboundView1, viewmodelErrorScreenValueShowScreen);
        }
    }

    /**
     * Starts with all 64 bits set, but the constructor's call to invalidateAll then replaces this
     * with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel.errorScreen
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): all bindings
    */
}
