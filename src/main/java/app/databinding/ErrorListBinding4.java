/*
 * Binds a list layout to an AmendmentListViewModel. Five LiveData values control the loading
 * indicator, the list's visibility, the spinner's visibility, a text view and an error layout, and
 * the model's navigator and amendmentFilterListener are attached to the list and spinner.
 * setViewModel stores the model and raises bit 0x20. Each LiveData change raises its own bit
 * through onFieldChange and the matching onChange method. executeBindings snapshots and clears
 * mDirtyFlags, re-reads and re-registers only the LiveData whose bits are set, then writes only
 * the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.amendment.AmendmentAdapter;
import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.errorview.ErrorViewBindings;
import app.contract.viewmodel.AmendmentListViewModel;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class ErrorListBinding4 extends SpinnerListBaseBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 and 7 are found by id. Slots 0 to 5 are the tagged views the constructor
        // unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSplitLayout, 6);
        sViewsWithIds.put(R.id.noDownloads, 7);
    }

    /**
     * Error layout from slot 4. The errorScreenData LiveData fills its title, description, image
     * and report button and switches its visibility.
     */
    public final CustomErrorLayout mBoundView4;
    /**
     * This initializer runs after the super constructor returns. The constructor's final
     * invalidateAll then replaces -1 with 64 (0x40), so the first pass sees only the full-refresh
     * bit.
     */
    public long mDirtyFlags = -1L;

    public ErrorListBinding4(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Passes 8 slots, no include table and sViewsWithIds to m; the resulting array is unpacked
        // by slot in the private constructor.
        this(
                bindingComponent,
                root,
                m(
                        bindingComponent,
                        root,
                        8,
                        null,
                        sViewsWithIds
                )
        );
    }

    private ErrorListBinding4(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order: 5 is the loading indicator, 3 the list, 2 the spinner, 0 the swipe layout
        // and 1 the text view, matching the base constructor's parameter order.
        super(
                bindingComponent,
                root,
                (ProgressBar) bindings[5],
                (ShellRecyclerView) bindings[3],
                (Spinner) bindings[2],
                (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[1]
        );
        ShellConstraintLayout bottomSplitLayout = (ShellConstraintLayout) bindings[6];
        ShellTextView noDownloads = (ShellTextView) bindings[7];
        loadingIndicator.setTag(null);
        recyclerView.setTag(null);
        spinner.setTag(null);
        swipe.setTag(null);
        mBoundView4 = (CustomErrorLayout) bindings[4];
        mBoundView4.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled first pass can read all of
        // them.
        invalidateAll();
    }

    /**
     * All five onChange methods share one shape: fieldId 0, the id whole-LiveData changes arrive
     * with, sets the field's bit and returns true; any other id returns false. Bits: hasAmendments
     * 0x1, isLoading 0x2, showNoAmendments 0x4, isDownloadable 0x8, errorScreenData 0x10.
     */
    private boolean onChangeViewModelErrorScreenData(
            LiveData<ErrorScreenDataHolder> viewModelErrorScreenData,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasAmendments(
            LiveData<Boolean> viewModelHasAmendments,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDownloadable(
            LiveData<Boolean> viewModelIsDownloadable,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(
            LiveData<Boolean> viewModelIsLoading,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowNoAmendments(
            LiveData<Boolean> viewModelShowNoAmendments,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each LiveData mask below is that LiveData's own bit plus 0x20 (setViewModel) and 0x40
        // (full refresh). 0x60 alone covers navigator and the listener, and 0x7f is the union of
        // all of them.
        AmendmentListViewModel viewModel = mViewModel;
        // These defaults stay in place when a block is skipped. Each view write uses the same mask
        // as the block that computes its value, so a default reaches a view only when the model,
        // its LiveData or the LiveData's value is null.
        boolean viewModelHasAmendmentsValue = false;
        boolean viewModelIsLoadingValue = false;
        Boolean showNoAmendments = null;
        AmendmentAdapter navigator = null;
        AdapterView.OnItemSelectedListener amendmentFilterListener = null;
        Boolean isDownloadable = null;
        boolean viewModelErrorScreenDataBoolean = false;
        Boolean viewModelErrorScreenDataShowReportButton = null;
        String errorDetailsErrorMessage = null;
        String errorDetailsErrorHint = null;
        Integer errorDetailsErrorImage = null;
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> viewModelHasAmendments = null;
                if (viewModel != null) {
                    // read viewModel.hasAmendments
                    viewModelHasAmendments = viewModel.hasAmendments;
                }
                updateLiveDataRegistration(0, viewModelHasAmendments);
                // safeUnbox turns a null Boolean, from a missing LiveData or an unset value, into
                // false.
                viewModelHasAmendmentsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAmendments != null ? viewModelHasAmendments.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                viewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> viewModelShowNoAmendments = null;
                if (viewModel != null) {
                    // read viewModel.showNoAmendments
                    viewModelShowNoAmendments = viewModel.showNoAmendments;
                }
                updateLiveDataRegistration(2, viewModelShowNoAmendments);
                if (viewModelShowNoAmendments != null) {
                    // Kept as a nullable Boolean and passed on as is, unlike hasAmendments and
                    // isLoading, which are unboxed.
                    showNoAmendments = viewModelShowNoAmendments.getValue();
                }
            }
            // Read only when a new model or a full refresh is flagged. Both are plain fields with
            // no observer, so changing them on the model alone does not trigger a rebind.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                // read viewModel.navigator
                navigator = viewModel.navigator;
                // read viewModel.amendmentFilterListener
                amendmentFilterListener = viewModel.amendmentFilterListener;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> viewModelIsDownloadable = null;
                if (viewModel != null) {
                    // read viewModel.isDownloadable
                    viewModelIsDownloadable = viewModel.isDownloadable;
                }
                updateLiveDataRegistration(3, viewModelIsDownloadable);
                if (viewModelIsDownloadable != null) {
                    isDownloadable = viewModelIsDownloadable.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<ErrorScreenDataHolder> viewModelErrorScreenData = null;
                if (viewModel != null) {
                    // read viewModel.errorScreenData
                    viewModelErrorScreenData = viewModel.errorScreenData;
                }
                // Registered even while its value is null, so a later value on this LiveData still
                // reaches onFieldChange case 4.
                updateLiveDataRegistration(4, viewModelErrorScreenData);
                ErrorScreenDataHolder viewModelErrorScreenDataValue = null;
                if (viewModelErrorScreenData != null) {
                    viewModelErrorScreenDataValue = viewModelErrorScreenData.getValue();
                }
                ErrorDetails errorDetails = null;
                // Example: a holder with showScreen true and null error details passes true for
                // visibility and nulls for title, hint and image. A null holder passes false and
                // all nulls, including the report-button flag.
                if (viewModelErrorScreenDataValue != null) {
                    errorDetails = viewModelErrorScreenDataValue.getErrorDetails();
                    viewModelErrorScreenDataShowReportButton = viewModelErrorScreenDataValue.getShowReportButton();
                    viewModelErrorScreenDataBoolean = viewModelErrorScreenDataValue.getShowScreen();
                }
                if (errorDetails != null) {
                    errorDetailsErrorHint = errorDetails.getErrorHint();
                    errorDetailsErrorMessage = errorDetails.getErrorMessage();
                    errorDetailsErrorImage = errorDetails.getErrorImage();
                }
            }
        }

        // Writes use the same masks as the reads, so a change to one LiveData touches only its own
        // views. For example, a new isLoading value (0x2) updates only the loading indicator.
        if ((dirtyFlags & 0x62L) != 0L) {
            ApprovalViewBindings.setVisibleIf(this.loadingIndicator, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // When both blocks run in one pass, the list gets its adapter here before the 0x61
            // block sets its visibility.
            ApprovalViewBindings.setupVerticalList(this.recyclerView, navigator);
            this.spinner.setOnItemSelectedListener(amendmentFilterListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            ApprovalViewBindings.setVisibleIf(this.recyclerView, viewModelHasAmendmentsValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.spinner, isDownloadable);
        }
        // All five error-layout calls share mask 0x70, so content and visibility always change
        // together.
        if ((dirtyFlags & 0x70L) != 0L) {
            ErrorViewBindings.setEmptyTitle(this.mBoundView4, errorDetailsErrorMessage);
            ErrorViewBindings.setEmptyDesc(this.mBoundView4, errorDetailsErrorHint);
            ErrorViewBindings.setEmptyImage(this.mBoundView4, errorDetailsErrorImage);
            ErrorViewBindings.setReportButtonVisible(this.mBoundView4, viewModelErrorScreenDataShowReportButton);
            ApprovalViewBindings.setVisibleIf(this.mBoundView4, viewModelErrorScreenDataBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.textView, showNoAmendments);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit alone, replacing pending bits. 0x40 is in every mask, so
            // nothing is skipped.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Local field ids 0 to 4 match the first argument of each updateLiveDataRegistration call
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasAmendments((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelShowNoAmendments((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsDownloadable((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelErrorScreenData((LiveData<ErrorScreenDataHolder>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet;
        // Only id 9 is accepted. It goes through setViewModel, so both entry points set the same
        // bit.
        if (9 == variableId) {
            setViewModel((AmendmentListViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AmendmentListViewModel ViewModel) {
        // On the next pass every LiveData is re-read through the new model. Observers on the old
        // model's LiveData are replaced, or dropped if the new model is null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
