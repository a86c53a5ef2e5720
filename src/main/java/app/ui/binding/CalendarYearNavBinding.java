/*
 * Binds a month calendar screen to a MonthCalendarListener. It observes the listener's
 * error-screen and loading-status LiveData and updates the error layout and progress bar from
 * them. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind, and
 * executeBindings snapshots and clears the bits and touches only the views whose bits are set. The
 * listener itself is not passed to calendarNav. That binding only receives the lifecycle owner,
 * invalidation, and a flush of its pending updates on every pass.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.binding.ViewBindingAdapters;
import app.ui.calendar.MonthCalendarListener;
import app.errorview.ErrorViewBindings;

import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contracts.CalendarEventItemModel;

public final class CalendarYearNavBinding extends CalendarScreenBaseBinding {

    /**
     * The view in slot 1 includes calendar_year_nav_layout, whose binding fills slot 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    /**
     * The views with ids cal_nav_layout and content_layout take slots 5 and 6.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Bits: 0x1 error LiveData, 0x2 loading LiveData, 0x4 calendarNav changed, 0x10 listener
     * replaced, 0x20 full rebind. Every access is guarded by synchronized(this).
     */
    public long dirtyFlags;
    public CalendarYearNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private CalendarYearNavBinding(DataBindingComponent bindingComponent, View root, Object[] items14) {
        // Slot order: 0 is the root SwipeRefreshLayout, 1 the container, 2 the error layout, 3 the
        // progress bar, 4 the navigation include, 5 the scroll view and 6 the content layout.
        this(bindingComponent, root, (BaseBinding) items14[4], (ProgressBar) items14[3], (CustomErrorLayout) items14[2], (LinearLayout) items14[6], (SwipeRefreshLayout) items14[0], (ScrollView) items14[5]);
        this.dirtyFlags = -1L;
        if (this.calendarNav != null) {
            this.setContainedBinding(calendarNav);
        }
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        ((ShellConstraintLayout) items14[1]).setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x20 and schedules the first pass.
        invalidateAll();
    }


    public CalendarYearNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  BaseBinding calendarNav, ProgressBar progressBar, CustomErrorLayout errorLayout, LinearLayout contentLayout, SwipeRefreshLayout swipeRefresh, ScrollView scrollView) {
        super(bindingComponent, root, calendarNav, progressBar, errorLayout, contentLayout, swipeRefresh, scrollView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so changes arriving during the pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorScreenDataHolder modelErrorScreenLiveDataGetValue = null;
        MonthCalendarListener viewModel = this.viewModel;
        boolean modelErrorScreenLiveDataGetValueGetShowScreen = false;
        androidx.lifecycle.LiveData<ErrorScreenDataHolder> modelErrorScreenLiveData = null;
        String modelTitle = null;
        String desc = null;
        Integer image = null;
        Boolean modelErrorScreenLiveDataGetValueGetShowReportButton = null;
        ErrorDetails errorScreenErrorDetails = null;
        String progressVisibleText = null;
        androidx.lifecycle.LiveData<String> progressLiveData = null;
        // 0x33 covers every bit read below. A pass caused by the calendarNav bit 0x4 alone skips
        // the reads and just flushes calendarNav.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    modelErrorScreenLiveData = viewModel.getErrorScreen();
                }
                // Local id 0 now tracks the current error LiveData, or nothing when it is null.
                // Its changes return as onFieldChange case 0.
                updateLiveDataRegistration(0, modelErrorScreenLiveData);
                if (modelErrorScreenLiveData != null) {
                    modelErrorScreenLiveDataGetValue = modelErrorScreenLiveData.getValue();
                }
                // With no listener, value or details, the title, desc, image and report flag stay
                // null and showScreen stays false.
                if (modelErrorScreenLiveDataGetValue != null) {
                    modelErrorScreenLiveDataGetValueGetShowScreen = modelErrorScreenLiveDataGetValue.getShowScreen();
                    modelErrorScreenLiveDataGetValueGetShowReportButton = modelErrorScreenLiveDataGetValue.getShowReportButton();
                    errorScreenErrorDetails = modelErrorScreenLiveDataGetValue.getErrorDetails();
                }
                if (errorScreenErrorDetails != null) {
                    modelTitle = errorScreenErrorDetails.getErrorMessage();
                    desc = errorScreenErrorDetails.getErrorHint();
                    image = errorScreenErrorDetails.getErrorImage();
                }
            }
            // Example: replacing the listener sets 0x10. Both 0x10 & 0x32 and 0x10 & 0x31 are
            // nonzero, so both LiveData sources are re-read and re-registered.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    progressLiveData = viewModel.getLoadingStatus();
                }
                updateLiveDataRegistration(1, progressLiveData);
                if (progressLiveData != null) {
                    progressVisibleText = progressLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, progressVisibleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ErrorViewBindings.setEmptyTitle(this.errorLayout, modelTitle);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, desc);
            ErrorViewBindings.setEmptyImage(this.errorLayout, image);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, modelErrorScreenLiveDataGetValueGetShowReportButton);
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, modelErrorScreenLiveDataGetValueGetShowScreen);
        }
        // The included binding is flushed on every pass, even when this binding had no bits set.
        executeBindingsOn(this.calendarNav);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (calendarNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 meets both 0x31 and 0x32. calendarNav is invalidated as well.
            dirtyFlags = 0x20L;
        }
        calendarNav.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the error LiveData, 1 the loading LiveData and 2 the included
        // calendarNav. Only fieldId 0 marks a bit and returns true.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData changedErrorData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.lifecycle.LiveData changedProgressData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                BaseBinding changedCalendarNav = (BaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to calendarNav so that its LiveData observers follow the same lifecycle.
        calendarNav.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 75 and 190 are accepted, and 190 goes through setViewModel. Any other id returns
        // false.
        if (75 == variableId) {
            CalendarEventItemModel item = (CalendarEventItemModel) variable;
        } else if (190 == variableId) {
            setViewModel((MonthCalendarListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MonthCalendarListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes the next pass re-read both LiveData sources.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    static {
        // The 7 matches the slot count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                1,
                new String[]{"calendar_year_nav_layout"},
                new int[]{4},
                new int[]{R.layout.calendar_year_nav_layout});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cal_nav_layout, 5);
        viewIdToIndex.put(R.id.content_layout, 6);
    }
}
