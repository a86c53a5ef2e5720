/*
 * Binds a day-range calendar screen to a DayRangeCalendarListener. It maps the inflated views,
 * observes the listener's error-screen and loading-status LiveData, and pushes their values into
 * the error layout, the progress bar and the included calendar navigation binding. Setters and
 * LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits are set. A lifecycle owner
 * must be set before the LiveData observers deliver changes, and setLifecycleOwner passes it on to
 * calendarNav as well.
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
import app.ui.calendar.DayRangeCalendarListener;
import app.errorview.ErrorViewBindings;

import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contracts.CalendarEventItemModel;

public final class CalendarNavBinding extends CalendarBaseBinding {

    /**
     * Declares that the view in slot 1 includes calendar_nav_layout, whose binding is placed in
     * slot 4 of the mapped array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    /**
     * Gives the views with ids cal_nav_layout and content_layout the fixed slots 5 and 6 in the
     * mapped array.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Bits of pending work: 0x1 error LiveData changed, 0x2 loading LiveData changed, 0x4 included
     * calendarNav changed, 0x10 viewModel replaced, 0x20 full rebind. Every read and write happens
     * under synchronized(this).
     */
    public long dirtyFlags;
    public CalendarNavBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 7-slot array, using includes and viewIdToIndex.
        // The private constructor below then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private CalendarNavBinding(DataBindingComponent bindingComponent, View root, Object[] items15) {
        // Slot order: 0 is the root SwipeRefreshLayout, 1 the container, 2 the error layout, 3 the
        // progress bar, 4 the included navigation binding, 5 the scroll view and 6 the content
        // layout.
        this(bindingComponent, root, (CalendarBinding) items15[4], (ProgressBar) items15[3], (CustomErrorLayout) items15[2], (LinearLayout) items15[6], (ScrollView) items15[5], (SwipeRefreshLayout) items15[0]);
        this.dirtyFlags = -1L;
        if (this.calendarNav != null) {
            // Links the included binding to this one as its container.
            this.setContainedBinding(calendarNav);
        }
        // Clears the placeholder tags that the mapping step read. setRootTag then stores this
        // binding on root.
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        ((ShellConstraintLayout) items15[1]).setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Replaces the -1 with the full-rebind bit 0x20 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }


    public CalendarNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              CalendarBinding calendarNav, ProgressBar progressBar, CustomErrorLayout errorLayout, LinearLayout contentLayout, ScrollView scrollView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, calendarNav, progressBar, errorLayout, contentLayout, scrollView, swipeRefresh);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A setter or LiveData change that arrives
        // while views are being updated then sets fresh bits for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DayRangeCalendarListener viewModel = this.viewModel;
        boolean modelErrorScreenLiveDataGetValueGetShowScreen = false;
        String desc = null;
        String title = null;
        Boolean modelErrorScreenLiveDataGetValueGetShowReportButton = null;
        androidx.lifecycle.LiveData<String> modelCalendarProgressVisibleText = null;
        String progressVisibleText = null;
        androidx.lifecycle.LiveData<ErrorScreenDataHolder> modelErrorScreenLiveData = null;
        Integer image = null;
        DayRangeCalendarListener navListener = null;
        ErrorDetails errorScreenErrorDetails = null;
        ErrorScreenDataHolder dataHolder = null;
        // 0x33 is the union of every bit read below. A pass caused only by the calendarNav bit 0x4
        // gives 0x4 & 0x33 == 0, so it skips all listener reads and only flushes calendarNav at
        // the end.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    navListener = viewModel;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    modelErrorScreenLiveData = viewModel.getErrorScreen();
                }
                // Moves the observer for local id 0 onto the current error LiveData, or drops it
                // when that LiveData is null. Later value changes then come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, modelErrorScreenLiveData);
                if (modelErrorScreenLiveData != null) {
                    dataHolder = modelErrorScreenLiveData.getValue();
                }
                // Each missing level (no listener, no LiveData value, no error details) leaves the
                // defaults in place: title, desc, image and the report-button flag stay null, and
                // showScreen stays false.
                if (dataHolder != null) {
                    modelErrorScreenLiveDataGetValueGetShowReportButton = dataHolder.getShowReportButton();
                    modelErrorScreenLiveDataGetValueGetShowScreen = dataHolder.getShowScreen();
                    errorScreenErrorDetails = dataHolder.getErrorDetails();
                }
                if (errorScreenErrorDetails != null) {
                    desc = errorScreenErrorDetails.getErrorHint();
                    title = errorScreenErrorDetails.getErrorMessage();
                    image = errorScreenErrorDetails.getErrorImage();
                }
            }
            // Example: a loading-status change arrives as bit 0x2. 0x2 & 0x32 is nonzero, so this
            // block runs, while 0x2 & 0x31 is zero, so the error views are left untouched.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    modelCalendarProgressVisibleText = viewModel.getLoadingStatus();
                }
                updateLiveDataRegistration(1, modelCalendarProgressVisibleText);
                if (modelCalendarProgressVisibleText != null) {
                    progressVisibleText = modelCalendarProgressVisibleText.getValue();
                }
            }
        }
        // The selection is pushed only when the listener was replaced or everything was
        // invalidated. A null listener is passed on as null.
        if ((dirtyFlags & 0x30L) != 0) {
            calendarNav.setSelection(navListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, progressVisibleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ErrorViewBindings.setEmptyTitle(this.errorLayout, title);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, desc);
            ErrorViewBindings.setEmptyImage(this.errorLayout, image);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, modelErrorScreenLiveDataGetValueGetShowReportButton);
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, modelErrorScreenLiveDataGetValueGetShowScreen);
        }
        // Runs the included binding's own pending updates in the same pass, after this binding's
        // views.
        executeBindingsOn(this.calendarNav);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings flushes it.
        if (calendarNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone satisfies every mask in executeBindings, so any
            // older bits add nothing.
            dirtyFlags = 0x20L;
        }
        // Forces the included navigation binding to do a full rebind as well.
        calendarNav.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 is the error LiveData, 1 the
        // loading LiveData and 2 the included binding. Only fieldId 0, a change to the whole
        // object, marks a bit, and returning true reports that a rebind is needed.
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
                CalendarBinding changedCalendarNav = (CalendarBinding) object;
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
        // Passes the owner on so that LiveData observed inside calendarNav follows the same
        // lifecycle.
        calendarNav.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for ids 75 and 190. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (75 == variableId) {
            CalendarEventItemModel item = (CalendarEventItemModel) variable;
        } else if (190 == variableId) {
            setViewModel((DayRangeCalendarListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DayRangeCalendarListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes the next pass re-read both LiveData sources and push the new listener to
            // calendarNav.
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs anything observing this binding, and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(190);
        requestRebind();
    }

    static {
        // The 7 has to match the slot count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                1,
                new String[]{"calendar_nav_layout"},
                new int[]{4},
                new int[]{R.layout.calendar_nav_layout});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cal_nav_layout, 5);
        viewIdToIndex.put(R.id.content_layout, 6);
    }
}
