/*
 * Binds a week calendar list screen to a WeekCalendarListener. It observes the listener's
 * error-screen, loading-status and calendar-events LiveData, and feeds them to the error layout,
 * the progress bar and the recycler view. The listener itself goes to
 * contractsHeader.setSelection, and the event list goes to CalendarEventBindings.setCalendarEvents
 * together with the recycler view and contractsFilter. Setters and change callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings snapshots and clears those bits, touches
 * only the matching views, and then flushes both included bindings.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.binding.ViewBindingAdapters;
import app.ui.calendar.WeekCalendarListener;
import app.contracts.CalendarEventAdapter;
import app.errorview.ErrorViewBindings;
import events.CalendarEventBindings;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contracts.CalendarEventItemModel;
import com.zoho.contracts.CalendarEvents;

import java.util.ArrayList;

public final class CalendarNavWithEmptyBinding extends ContractsListBaseBinding {

    /**
     * The view in slot 1 includes calendar_nav_layout at slot 5 and layout_calendar_empty_item at
     * slot 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    /**
     * Bits: 0x1 empty-state include changed, 0x2 error LiveData, 0x4 loading LiveData, 0x8 events
     * LiveData, 0x10 header include changed, 0x40 listener replaced, 0x80 full rebind. Every
     * access is guarded by synchronized(this).
     */
    public long dirtyFlags;
    public CalendarNavWithEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so only tagged views and the two includes receive slots in the
        // 7-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, null));
    }

    private CalendarNavWithEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] items13) {
        // Slot order: 0 is the root SwipeRefreshLayout, 1 the container, 2 the recycler view, 3
        // the error layout, 4 the progress bar, 5 the navigation include and 6 the empty-state
        // include.
        this(bindingComponent, root, (CalendarBinding) items13[5], (ProgressBar) items13[4], (CustomErrorLayout) items13[3], (ShellRecyclerView) items13[2], (SwipeRefreshLayout) items13[0], (EmptyStateBinding) items13[6]);
        this.dirtyFlags = -1L;
        if (this.contractsHeader != null) {
            this.setContainedBinding(contractsHeader);
        }
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        this.recyclerView.setTag(null);
        ((ShellConstraintLayout) items13[1]).setTag(null);
        this.swipeRefresh.setTag(null);
        if (this.contractsFilter != null) {
            this.setContainedBinding(contractsFilter);
        }
        setRootTag(root);
        // Replaces the -1 with the full-rebind bit 0x80 and schedules the first pass.
        invalidateAll();
    }


    public CalendarNavWithEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       CalendarBinding calendarNav, ProgressBar progressBar, CustomErrorLayout errorLayout, ShellRecyclerView recyclerView, SwipeRefreshLayout recyclerViewSwiperefresh, EmptyStateBinding emptyState) {

        super(bindingComponent, root, calendarNav, progressBar, errorLayout, recyclerView, recyclerViewSwiperefresh, emptyState);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so bits set while views are being updated survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalendarEventAdapter recyclerAdapter = null;
        Boolean showReportButton = null;
        CalendarEvents events = null;
        androidx.lifecycle.LiveData<String> progressLiveData = null;
        String progressVisibleText = null;
        androidx.lifecycle.LiveData<CalendarEvents> modelEvents = null;
        androidx.lifecycle.LiveData<ErrorScreenDataHolder> modelErrorScreenLiveData = null;
        String title = null;
        Integer image = null;
        ErrorScreenDataHolder dataHolder = null;
        String desc = null;
        WeekCalendarListener _ErrorScreenDataHolder = null;
        boolean showScreen = false;
        // Read once per pass. Change it through setContractList so that the 0x40 bit gets set.
        WeekCalendarListener listener = this.mContractList;
        ErrorDetails errorScreenErrorDetails = null;
        ArrayList<CalendarEventItemModel> _CalendarEventItemModel = null;
        // 0xce is the union of the listener, full-rebind and three LiveData bits. A pass triggered
        // only by an include change (0x1 or 0x10) matches none of them, skips every read and just
        // flushes the includes.
        if ((dirtyFlags & 0xceL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (listener != null) {
                    // The adapter is read straight from the listener field and is not observed. A
                    // new adapter only reaches the recycler view after setContractList or
                    // invalidateAll.
                    recyclerAdapter = listener.eventAdapter;
                    _ErrorScreenDataHolder = listener;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (listener != null) {
                    modelErrorScreenLiveData = listener.getErrorScreen();
                }
                // Local id 1 now tracks this error LiveData, or nothing when it is null. Its
                // changes return as onFieldChange case 1.
                updateLiveDataRegistration(1, modelErrorScreenLiveData);
                if (modelErrorScreenLiveData != null) {
                    dataHolder = modelErrorScreenLiveData.getValue();
                }
                if (dataHolder != null) {
                    showScreen = dataHolder.getShowScreen();
                    showReportButton = dataHolder.getShowReportButton();
                    errorScreenErrorDetails = dataHolder.getErrorDetails();
                }
                if (errorScreenErrorDetails != null) {
                    title = errorScreenErrorDetails.getErrorMessage();
                    image = errorScreenErrorDetails.getErrorImage();
                    desc = errorScreenErrorDetails.getErrorHint();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (listener != null) {
                    progressLiveData = listener.getLoadingStatus();
                }
                updateLiveDataRegistration(2, progressLiveData);
                if (progressLiveData != null) {
                    progressVisibleText = progressLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (listener != null) {
                    modelEvents = listener.calendarEvents;
                }
                // Local id 3 tracks the events LiveData. A new value sets 0x8, which reruns only
                // this block and the setCalendarEvents call.
                updateLiveDataRegistration(3, modelEvents);
                if (modelEvents != null) {
                    events = modelEvents.getValue();
                }
                // A null listener, LiveData or value leaves the list null, and setCalendarEvents
                // then receives null.
                if (events != null) {
                    _CalendarEventItemModel = events.getCalendarEvents();
                }
            }
        }
        // The header selection and the adapter are refreshed only when the listener is replaced or
        // on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.contractsHeader.setSelection(_ErrorScreenDataHolder);
            ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, recyclerAdapter);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, progressVisibleText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ErrorViewBindings.setEmptyTitle(this.errorLayout, title);
            ErrorViewBindings.setEmptyDesc(this.errorLayout, desc);
            ErrorViewBindings.setEmptyImage(this.errorLayout, image);
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportButton);
            // Without error data every argument in this block is null except showScreen, which
            // stays false.
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, showScreen);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            CalendarEventBindings.setCalendarEvents(this.recyclerView, this.contractsFilter, _CalendarEventItemModel);
        }
        // Both includes are flushed on every pass, even when none of this binding's own bits were
        // set.
        executeBindingsOn(this.contractsHeader);
        executeBindingsOn(this.contractsFilter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here.
        if (contractsHeader.hasPendingBindings()) {
            return true;
        }
        if (contractsFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 is enough because it meets every mask in executeBindings. Both
            // includes are invalidated as well.
            dirtyFlags = 0x80L;
        }
        contractsHeader.invalidateAll();
        contractsFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the empty-state include, 1 the error LiveData, 2 the loading LiveData, 3
        // the events LiveData and 4 the header include. Only fieldId 0 marks a bit and returns
        // true.
        switch (localFieldId) {
            case 0: {
                EmptyStateBinding changedEmptyState = (EmptyStateBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.lifecycle.LiveData changedErrorData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                // Example: a loading change at id 2 sets 0x4. Of the masks in executeBindings,
                // only 0xc4 and the outer 0xce match it, so only the progress bar is updated.
                androidx.lifecycle.LiveData changedProgressData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                androidx.lifecycle.LiveData changedEventsData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                CalendarBinding changedHeader = (CalendarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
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
        contractsHeader.setLifecycleOwner(lifecycleOwner);
        contractsFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 75 and 190 are accepted, and 190 is routed through setContractList. Any other id
        // returns false.
        if (75 == variableId) {
            CalendarEventItemModel item = (CalendarEventItemModel) variable;
        } else if (190 == variableId) {
            setContractList((WeekCalendarListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setContractList(WeekCalendarListener ContractList) {
        this.mContractList = ContractList;
        synchronized (this) {
            // 0x40 reruns all four listener-driven blocks on the next pass.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    static {
        // The 7 matches the slot count given to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                1,
                new String[]{"calendar_nav_layout", "layout_calendar_empty_item"},
                new int[]{5, 6},
                new int[]{R.layout.calendar_nav_layout, R.layout.layout_calendar_empty_item});
    }

}
