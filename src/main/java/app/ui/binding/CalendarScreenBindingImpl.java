/*
 * Pushes CalendarDetailViewModel state into the calendar screen: the event list and empty state,
 * the loading indicator, the title, the error layout and the nav layout with the calendar. Setters
 * and LiveData change callbacks each OR one bit into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of those bits and re-reads only the sources whose bits are set,
 * re-registering their LiveData observers as it goes. It then applies the values to the views and
 * finally flushes the two included bindings. invalidateAll sets the top bit, 0x100, which every
 * read and apply mask contains, so a full pass always follows construction.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.binding.ViewBindingAdapters;
import events.CalendarEventBindings;
import app.contracts.CalendarEventAdapter;
import app.dashboard.CalendarDetailViewModel;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contracts.CalendarEventItemModel;
import com.zoho.contracts.CalendarEvents;
import com.zoho.contracts.compactcalendarview.CompactCalendarView;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class CalendarScreenBindingImpl extends CalendarScreenBinding {
  /**
   * Declares the two included layouts. Both sit inside the view in slot 1 and are placed in
   * binding slots 7 and 8 of the 11-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    INCLUDES.setIncludes(1, 
        new String[] {"calendar_nav_layout", "layout_calendar_empty_item"},
        new int[] {7, 8},
        new int[] {R.layout.calendar_nav_layout, R.layout.layout_calendar_empty_item});
    // Maps the two view ids that carry no binding tag to slots 9 and 10. Slot 9 becomes
    // calendarView.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(2131362160, 9);
    VIEW_ID_MAP.put(2131362157, 10);
  }

  /**
   * Dirty bits. 0x1 is emptyItemBinding, 0x2 the error-screen LiveData, 0x4 the loading status,
   * 0x8 the events title, 0x10 the calendar events, 0x20 navLayout, 0x80 the view model and 0x100
   * a full rebind.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared together under the lock. A change flagged by a callback or
    // setter while this pass runs therefore stays in mDirtyFlags for the next pass instead of
    // being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CalendarDetailViewModel viewModel = this.mViewModel;
    boolean viewModelErrorLayoutShowErrorLayoutCalendarDe = false;
    ArrayList<CalendarEventItemModel> viewModelCalendarEventsCalendarEvents = null;
    String viewModelEventsTitleValue;
    String viewModelLoadingStateValue;
    Boolean showReportDebugQueries;
    CalendarDetailViewModel navViewModel;
    Integer errorImage;
    CalendarEventAdapter viewModelEventAdapter;
    String errorHint;
    boolean commonErrorLayoutCommonRecyclerCalendarDetail;
    String errorMessage;

    // The mask 0x19e leaves out 0x1 and 0x20. A change reported only by an included binding skips
    // every read here and every apply step below, and only the executeBindingsOn calls at the end
    // do any work.
    if ((dirtyFlags & 0x19eL) != 0L) {
        // These are read only when the view model itself changed (0x80) or on a full rebind
        // (0x100). A null view model yields null for both values, and those nulls are still passed
        // on to navLayout and the recycler.
        if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
            viewModelEventAdapter = viewModel.eventAdapter;
            navViewModel = viewModel;
        } else {
            viewModelEventAdapter = null;
            navViewModel = null;
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            LiveData<ErrorScreenDataHolder> viewModelErrorLayout = viewModel != null ? viewModel.getErrorScreen() : null;
            // Slot 1 matches case 1 of onFieldChange. Re-registering on every read moves the
            // observer to the current view model's LiveData, so a replaced view model stops
            // driving this screen.
            updateLiveDataRegistration(1, viewModelErrorLayout);
            ErrorScreenDataHolder viewModelErrorLayoutValue = viewModelErrorLayout != null ? viewModelErrorLayout.getValue() : null;
            ErrorDetails errorDetails;
            // When the holder is null, the show flag stays false and so the recycler flag below
            // becomes true. For example, an error LiveData with no value leaves the error layout
            // hidden and the event list visible.
            if (viewModelErrorLayoutValue != null) {
                viewModelErrorLayoutShowErrorLayoutCalendarDe = viewModelErrorLayoutValue.getShowScreen();
                showReportDebugQueries = viewModelErrorLayoutValue.getShowReportButton();
                errorDetails = viewModelErrorLayoutValue.getErrorDetails();
            } else {
                errorDetails = null;
                showReportDebugQueries = null;
            }
            // The event list is shown only while the error screen is hidden.
            commonErrorLayoutCommonRecyclerCalendarDetail = !viewModelErrorLayoutShowErrorLayoutCalendarDe;
            if (errorDetails != null) {
                errorMessage = errorDetails.getErrorMessage();
                errorImage = errorDetails.getErrorImage();
                errorHint = errorDetails.getErrorHint();
            } else {
                errorHint = null;
                errorMessage = null;
                errorImage = null;
            }
        } else {
            // These defaults are never applied, because the error apply step further down runs
            // under the same 0x182 mask.
            commonErrorLayoutCommonRecyclerCalendarDetail = false;
            errorHint = null;
            showReportDebugQueries = null;
            errorMessage = null;
            errorImage = null;
        }

        if ((dirtyFlags & 0x184L) != 0L) {
            LiveData<String> viewModelLoadingState = viewModel != null ? viewModel.getLoadingStatus() : null;
            updateLiveDataRegistration(2, viewModelLoadingState);
            viewModelLoadingStateValue = viewModelLoadingState != null ? viewModelLoadingState.getValue() : null;
        } else {
            viewModelLoadingStateValue = null;
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            LiveData<String> viewModelEventsTitle = viewModel != null ? viewModel.eventsTitle : null;
            updateLiveDataRegistration(3, viewModelEventsTitle);
            viewModelEventsTitleValue = viewModelEventsTitle != null ? viewModelEventsTitle.getValue() : null;
        } else {
            viewModelEventsTitleValue = null;
        }

        if ((dirtyFlags & 0x190L) != 0L) {
            LiveData<CalendarEvents> viewModelCalendarEvents = viewModel != null ? viewModel.calendarEvents : null;
            updateLiveDataRegistration(4, viewModelCalendarEvents);
            CalendarEvents viewModelCalendarEventsValue = viewModelCalendarEvents != null ? viewModelCalendarEvents.getValue() : null;
            // A missing CalendarEvents value leaves the list null, and bindEvents then receives
            // null.
            if (viewModelCalendarEventsValue != null) {
                viewModelCalendarEventsCalendarEvents = viewModelCalendarEventsValue.getCalendarEvents();
            }
        }
    } else {
        // No relevant bit was set, so every value falls back to null or false. Each apply step
        // below is skipped as well, because its mask is a subset of 0x19e.
        viewModelErrorLayoutShowErrorLayoutCalendarDe = false;
        commonErrorLayoutCommonRecyclerCalendarDetail = false;
        viewModelCalendarEventsCalendarEvents = null;
        navViewModel = null;
        viewModelEventAdapter = null;
        viewModelLoadingStateValue = null;
        errorMessage = null;
        errorHint = null;
        errorImage = null;
        showReportDebugQueries = null;
        viewModelEventsTitleValue = null;
    }

    if ((dirtyFlags & 0x190L) != 0L) {
        CalendarEventBindings.bindEvents(this.eventGroup, this.emptyItemBinding, viewModelCalendarEventsCalendarEvents);
    }

    // Bit 0x100 comes only from invalidateAll. The calendar view is therefore handed to navLayout
    // on construction and on each full invalidation, not on view-model changes.
    if ((dirtyFlags & 0x100L) != 0L) {
        this.navLayout.setCalendar(calendarView);
    }

    // navLayout receives the whole view model rather than a single value, and the recycler gets
    // the view model's eventAdapter.
    if ((dirtyFlags & 0x180L) != 0L) {
        this.navLayout.setSelection(navViewModel);
        ViewBindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelEventAdapter);
    }

    if ((dirtyFlags & 0x184L) != 0L) {
        ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, viewModelLoadingStateValue);
    }

    // Error content and visibility are applied together. For example, a holder whose getShowScreen
    // is true makes setVisibleIfTrue show errorLayout and hide recyclerView, and a false value
    // does the reverse.
    if ((dirtyFlags & 0x182L) != 0L) {
        ErrorViewBindings.setEmptyTitle(this.errorLayout, errorMessage);
        ErrorViewBindings.setEmptyDesc(this.errorLayout, errorHint);
        ErrorViewBindings.setEmptyImage(this.errorLayout, errorImage);
        ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportDebugQueries);
        ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, viewModelErrorLayoutShowErrorLayoutCalendarDe);
        ViewBindingAdapters.setVisibleIfTrue(this.recyclerView, commonErrorLayoutCommonRecyclerCalendarDetail);
    }

    if ((dirtyFlags & 0x188L) != 0L) {
        TextViewBindingAdapter.setText(this.titleText, viewModelEventsTitleValue);
    }
        // These calls run on every pass, even when none of this binding's bits were set, so the
        // included layouts flush their own pending changes here.
        executeBindingsOn(this.navLayout);
        executeBindingsOn(this.emptyItemBinding);
  }

  /**
   * Reports pending work when this binding has dirty bits or either included binding still has
   * changes to apply.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (navLayout.hasPendingBindings()) {
      return true;
    }
    if (emptyItemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    // 0x100 is the highest dirty bit and forces a full rebind.
    synchronized(this) {
        mDirtyFlags = 256;
    }
    // The included bindings are invalidated as well, so their own full passes run during the
    // executeBindingsOn calls.
    navLayout.invalidateAll();
    emptyItemBinding.invalidateAll();
    requestRebind();
  }

  /**
   * A fieldId of 0 stands for a change of the whole observed object. Only that case sets a dirty
   * bit and returns true, which lets the base class request a rebind. For example, an error-screen
   * emission arrives as localFieldId 1, sets 0x2, and on the next pass only the error read and
   * error apply steps run.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeemptyItem((EmptyStateBinding) object, fieldId);
        case 1 :
            return onChangeViewModelErrorLayout((LiveData<ErrorScreenDataHolder>) object, fieldId);
        case 2 :
            return onChangeViewModelLoadingState((LiveData<String>) object, fieldId);
        case 3 :
            return onChangeViewModelEventsTitle((LiveData<String>) object, fieldId);
        case 4 :
            return onChangeViewModelCalendarEvents((LiveData<CalendarEvents>) object, fieldId);
        case 5 :
            return onChangeincludedPreviousNext((CalendarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeemptyItem(EmptyStateBinding emptyItem, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorLayout(LiveData<ErrorScreenDataHolder> viewModelErrorLayout, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(LiveData<String> viewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelEventsTitle(LiveData<String> viewModelEventsTitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelCalendarEvents(LiveData<CalendarEvents> viewModelCalendarEvents, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
    }
    return false;
  }
  private boolean onChangeincludedPreviousNext(CalendarBinding includedPreviousNext, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData registrations observe through this owner. Passing it on lets the included layouts
    // observe their own LiveData too.
    super.setLifecycleOwner(lifecycleOwner);
    navLayout.setLifecycleOwner(lifecycleOwner);
    emptyItemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for ids 75 and 190 and false for any other id, so the caller can tell whether
    // this layout accepts the variable.
    boolean variableSet = true;
    if (75 == variableId) {
      CalendarEventItemModel eventItem = (CalendarEventItemModel) variable;
    }
    else if (190 == variableId) {
      setViewModel((CalendarDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CalendarDetailViewModel ViewModel) {
    // Sets 0x80, notifies property 190 and requests a rebind. The LiveData observers switch to the
    // new view model on the next executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
    public CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array with views and included
        // bindings. It uses binding tags, INCLUDES and VIEW_ID_MAP to decide which slot each one
        // goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }

    private CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items9) {
        // Slot layout: 0 refreshLayout (the root), 1 the inner constraint layout, 2 titleText, 3
        // recyclerView, 4 eventGroup, 5 errorLayout, 6 progressBar, 7 navLayout, 8
        // emptyItemBinding, 9 calendarView, 10 an unbound view.
        this(bindingComponent, root, (Group) items9[4], (CalendarBinding) items9[7], (ProgressBar) items9[6], (CompactCalendarView) items9[9], (SwipeRefreshLayout) items9[0], (CustomErrorLayout) items9[5], (ShellRecyclerView) items9[3], (ShellTextView) items9[2], (EmptyStateBinding) items9[8]);
        View view10 = (View) items9[10];
        // All bits are set until invalidateAll below replaces them with 0x100.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.eventGroup.setTag(null);
        if (this.navLayout != null) {
            // Links the included binding to this parent, so rebind requests from the include go
            // through this binding.
            this.setContainedBinding(navLayout);
        }
        this.calendarView.setTag(null);
        this.refreshLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        ((ShellConstraintLayout) items9[1]).setTag(null);
        if (this.emptyItemBinding != null) {
            this.setContainedBinding(emptyItemBinding);
        }
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }


  public CalendarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Group eventGroup, CalendarBinding navLayout, ProgressBar progressBar, CompactCalendarView calendarView, SwipeRefreshLayout refreshLayout, CustomErrorLayout errorLayout, ShellRecyclerView recyclerView, ShellTextView titleText, EmptyStateBinding emptyItemBinding) {
    super(bindingComponent, root, eventGroup, navLayout, progressBar, calendarView, refreshLayout, errorLayout, recyclerView, titleText, emptyItemBinding);
  }
}
