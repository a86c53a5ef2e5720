/*
 * Binds an ObligationViewModel to a swipe-to-refresh list screen made of two spinners, a recycler
 * view, a progress bar, an error layout and an included header binding. Setting the view model
 * sets bit 64 and invalidateAll sets bit 128. Each of six observed slots sets its own bit from
 * onFieldChange: five LiveData slots plus the header binding in slot 2. executeBindings reads only
 * the LiveData whose mask matches, writes the matching views, and always ends by running the
 * header's own bindings. refresh, the Refreshable callback, clears canApprove and then either
 * reloads obligations or posts an error message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.binding.ApprovalViewBindings;
import app.contract.callback.RefreshListener;
import app.contract.ui4.ObligationAdapter;
import app.contract.viewmodel.ObligationViewModel;
import app.databinding2.ConstraintTextsBinding;
import app.errorview.ErrorViewBindings;
import app.resources.AppResources;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class ErrorScreenBinding
extends ErrorListBinding2
implements RefreshListener.Refreshable {
    /**
     * The array has thirteen slots; the static block records that the layout in slot 1 includes
     * one layout whose binding goes into slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Keys map to slots 8 to 12 of the same thirteen-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 128.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once around this binding and installed on refreshLayout only in a pass where bit 128
     * is set.
     */
    public final RefreshListener refreshListener;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_filter_applied"}, new int[]{7}, new int[]{2131558716});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363292, 8);
        sViewsWithIds.put(2131362783, 9);
        sViewsWithIds.put(2131364163, 10);
        sViewsWithIds.put(2131364165, 11);
        sViewsWithIds.put(2131363295, 12);
    }

    public ErrorScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ErrorScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives, in order, slots 5, 7, 9, 1, 6, 4, 0, 8, 2 and 3, cast to the
        // types its constructor expects.
        super(dataBindingComponent, view, (CustomErrorLayout)bindings[5], (ConstraintTextsBinding)bindings[7], (ShellImageView)bindings[9], (ShellConstraintLayout)bindings[1], (ProgressBar)bindings[6], (ShellRecyclerView)bindings[4], (SwipeRefreshLayout)bindings[0], (TextView)bindings[8], (Spinner)bindings[2], (Spinner)bindings[3]);
        this.errorLayout.setTag(null);
        // Links the included header binding to this one, so that the header is rebound together
        // with this binding.
        this.setContainedBinding(this.headerBinding);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.setRootTag(view);
        // This listener must exist before the first executeBindings pass, because invalidateAll
        // sets bit 128 and that pass installs it.
        this.refreshListener = new RefreshListener(this);
        this.invalidateAll();
    }

    /**
     * Does nothing without a view model. Otherwise canApprove is set to false first, then
     * obligations are reloaded for the selected position when the network is available. Offline, a
     * string resource is put into the error-message LiveData and no load starts.
     */
    @Override
    public final void refresh() {
        ObligationViewModel obligationViewModel = this.mViewModel;
        if (obligationViewModel != null) {
            androidx.lifecycle.MutableLiveData canApprove = obligationViewModel.getCanApprove();
            if (canApprove != null) {
                // Once slot 1 observes this LiveData, the change sets bit 2, so the next pass
                // calls refreshLayout.setRefreshing(false).
                canApprove.setValue(Boolean.FALSE);
            }
            if (AppResources.isNetworkAvailable()) {
                int selectedPosition = obligationViewModel.getSelectedPosition();
                // Positions 0 and 2 fetch without a status, and position 1 filters by the category label.
                // Any other position fetches nothing.
                if (selectedPosition == 0) {
                    obligationViewModel.loadObligations(obligationViewModel.getContractId(), null);
                } else if (selectedPosition == 1) {
                    obligationViewModel.loadObligations(obligationViewModel.getContractId(), obligationViewModel.getCategoryLabel());
                } else if (selectedPosition == 2) {
                    obligationViewModel.loadObligations(obligationViewModel.getContractId(), null);
                }
            } else {
                // No load is started on this path; canApprove was already set to false above.
                obligationViewModel.getErrorMessage().setValue(AppResources.getString(2131952878));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        // The flags are copied and cleared in one locked step, so changes that arrive during
        // binding stay queued for the next pass.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObligationViewModel obligationViewModel = this.mViewModel;
        int recyclerVisibility;
        Boolean showReportButton;
        ObligationAdapter adapter;
        int progressVisibility;
        Integer errorImage;
        String errorMessage;
        int spinnerVisibility;
        AdapterView.OnItemSelectedListener secondaryListener;
        String errorHint;
        AdapterView.OnItemSelectedListener primaryListener;
        boolean refreshing;
        boolean showScreen;
        // 251 is the union of bits 1, 2, 8, 16, 32, 64 and 128. Bit 4, the header's slot, is left
        // out, so a header-only change skips every read here and reaches only executeBindingsOn at
        // the end.
        if ((251L & l) != 0L) {
            // 192 = 128|64: the listeners and the adapter are fetched only on a full invalidation
            // or a new view model, and are null when the view model is null.
            if ((l & 192L) != 0L && obligationViewModel != null) {
                primaryListener = obligationViewModel.getStatusListener();
                adapter = obligationViewModel.getAdapter();
                secondaryListener = obligationViewModel.getCategoryListener();
            } else {
                primaryListener = null;
                adapter = null;
                secondaryListener = null;
            }
            // 193 = 192|1: the second spinner's visibility follows the LiveData in slot 0.
            long spinnerDirty = l & 193L;
            if (spinnerDirty != 0L) {
                LiveData<Boolean> showSecondarySpinner = obligationViewModel != null ? obligationViewModel.isFilterLoading() : null;
                this.updateLiveDataRegistration(0, showSecondarySpinner);
                boolean visible = ViewDataBinding.safeUnbox(showSecondarySpinner != null ? showSecondarySpinner.getValue() : null);
                if (spinnerDirty != 0L) {
                    l |= visible ? 8192L : 4096L;
                }
                // True gives 0 (View.VISIBLE); false, a null value or a null view model gives 8
                // (View.GONE), because safeUnbox maps null to false.
                spinnerVisibility = visible ? 0 : 8;
            } else {
                spinnerVisibility = 0;
            }
            // 194 = 192|2: the refreshing state comes from canApprove in slot 1, and a null value
            // unboxes to false.
            if ((l & 194L) != 0L) {
                LiveData<Boolean> canApprove = obligationViewModel != null ? obligationViewModel.getCanApprove() : null;
                this.updateLiveDataRegistration(1, canApprove);
                refreshing = ViewDataBinding.safeUnbox(canApprove != null ? canApprove.getValue() : null);
            } else {
                refreshing = false;
            }
            // 200 = 192|8: the recycler's visibility follows slot 3 under the same rule, true to 0
            // and anything else to 8.
            long recyclerDirty = l & 200L;
            if (recyclerDirty != 0L) {
                LiveData<Boolean> hasNoItems = obligationViewModel != null ? obligationViewModel.getHasNoItems() : null;
                this.updateLiveDataRegistration(3, hasNoItems);
                boolean visible = ViewDataBinding.safeUnbox(hasNoItems != null ? hasNoItems.getValue() : null);
                if (recyclerDirty != 0L) {
                    l |= visible ? 512L : 256L;
                }
                recyclerVisibility = visible ? 0 : 8;
            } else {
                recyclerVisibility = 0;
            }
            // 208 = 192|16: all five error-layout values come from one ErrorScreenDataHolder
            // observed in slot 4.
            if ((l & 208L) != 0L) {
                LiveData<ErrorScreenDataHolder> errorScreenData = obligationViewModel != null ? obligationViewModel.getErrorScreen() : null;
                this.updateLiveDataRegistration(4, errorScreenData);
                ErrorScreenDataHolder holder = errorScreenData != null ? errorScreenData.getValue() : null;
                ErrorDetails errorDetails;
                if (holder != null) {
                    showReportButton = holder.getShowReportButton();
                    errorDetails = holder.getErrorDetails();
                    showScreen = holder.getShowScreen();
                } else {
                    showScreen = false;
                    showReportButton = null;
                    errorDetails = null;
                }
                if (errorDetails != null) {
                    errorImage = errorDetails.getErrorImage();
                    errorMessage = errorDetails.getErrorMessage();
                    errorHint = errorDetails.getErrorHint();
                } else {
                    errorHint = null;
                    errorImage = null;
                    errorMessage = null;
                }
            } else {
                showScreen = false;
                showReportButton = null;
                errorHint = null;
                errorImage = null;
                errorMessage = null;
            }
            // 224 = 192|32: the progress bar follows slot 5, with true giving 0 and anything else
            // 8.
            long progressDirty = l & 224L;
            if (progressDirty != 0L) {
                LiveData<Boolean> isLoading = obligationViewModel != null ? obligationViewModel.isLoading() : null;
                this.updateLiveDataRegistration(5, isLoading);
                boolean visible = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (progressDirty != 0L) {
                    l |= visible ? 2048L : 1024L;
                }
                progressVisibility = visible ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // With no bit of 251 set, every value keeps its default and none of the guarded writes
            // below runs.
            progressVisibility = 0;
            refreshing = false;
            showScreen = false;
            errorMessage = null;
            errorHint = null;
            secondaryListener = null;
            errorImage = null;
            adapter = null;
            recyclerVisibility = 0;
            primaryListener = null;
            showReportButton = null;
            spinnerVisibility = 0;
        }
        // Each write re-tests the mask of its read. Example: a change only in slot 5 gives l = 32,
        // so only the 224 test passes and only the progress bar's visibility is set, followed by
        // the header pass.
        if ((208L & l) != 0L) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(this.errorLayout, errorImage);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportButton);
            ApprovalViewBindings.setVisibleIf(this.errorLayout, showScreen);
        }
        if ((224L & l) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((l & 192L) != 0L) {
            ApprovalViewBindings.setupVerticalList(this.recyclerView, adapter);
            this.firstSpinner.setOnItemSelectedListener(primaryListener);
            this.secondSpinner.setOnItemSelectedListener(secondaryListener);
        }
        if ((200L & l) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((194L & l) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Bit 128 alone: the refresh listener is installed after invalidateAll but not after a new
        // view model.
        if ((l & 128L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((l & 193L) != 0L) {
            this.secondSpinner.setVisibility(spinnerVisibility);
        }
        // Runs on every pass so that the included header applies its own pending changes in the
        // same pass.
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the header binding has pending
     * work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Replaces the bits with 128, which every mask above includes, and invalidates the header
        // too, so both rebind fully.
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slots 0, 1, 3, 4 and 5 hold LiveData and slot 2 holds the header binding; slot n sets bit 1
     * shifted left by n, from 1 for slot 0 to 32 for slot 5. Only fieldId 0 counts, and unknown
     * slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            }
            case 4: {
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            }
            case 3: {
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
            case 2: {
                object = (ConstraintTextsBinding)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
            case 1: {
                object = (LiveData)object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            // Case 0 has no body and leaves the switch, so it runs the code below, which sets bit
            // 1.
            case 0: 
        }
        object = (LiveData)object;
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * The owner is forwarded so that the header's LiveData observers follow the same lifecycle as
     * this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 64 is in every mask except the one that tests 128 alone, so a new view model rereads all
     * observed values and resets the listeners and adapter, but does not reinstall the refresh
     * listener.
     */
    @Override
    public final void setViewModel(ObligationViewModel obligationViewModel) {
        this.mViewModel = obligationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(124);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 124 is accepted; it is cast and forwarded to setViewModel.
        if (124 == variableId) {
            this.setViewModel((ObligationViewModel)object);
            return true;
        }
        return false;
    }
}
