/*
 * Holds the widget references and the view-model slot for the calendar screen. The constructor
 * stores each widget and the two included bindings, navLayout and emptyItemBinding, in final
 * fields. bind(View) returns a CalendarScreenBindingImpl, which looks these views up in the
 * inflated layout and later pushes CalendarDetailViewModel data into them. Callers bind the view
 * first and then call setViewModel, which schedules the first data pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard.CalendarDetailViewModel;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contracts.compactcalendarview.CompactCalendarView;

public abstract class CalendarScreenBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  /**
   * Assign this through setViewModel so the change is flagged dirty and a rebind is requested.
   * Writing the public field directly schedules nothing, so the views keep their old values until
   * some other change triggers a pass.
   */
  public CalendarDetailViewModel mViewModel;

  public final Group eventGroup;

  public final CalendarBinding navLayout;

  public final ProgressBar progressBar;

  public final CompactCalendarView calendarView;

  public final SwipeRefreshLayout refreshLayout;

  public final CustomErrorLayout errorLayout;

  public final ShellRecyclerView recyclerView;

  public final ShellTextView titleText;

  public final EmptyStateBinding emptyItemBinding;

  public CalendarScreenBinding(DataBindingComponent bindingComponent, View root, Group eventGroup,
      CalendarBinding navLayout, ProgressBar progressBar, CompactCalendarView calendarView,
      SwipeRefreshLayout refreshLayout, CustomErrorLayout errorLayout,
      ShellRecyclerView recyclerView, ShellTextView titleText,
      EmptyStateBinding emptyItemBinding) {
    // The 6 is the number of observable local field slots. CalendarScreenBindingImpl uses ids 0 to
    // 5 in onFieldChange and in updateLiveDataRegistration, so a new observed source needs this
    // count raised to match.
    super(bindingComponent, root, 6
    );
    this.eventGroup = eventGroup;
    this.navLayout = navLayout;
    this.progressBar = progressBar;
    this.calendarView = calendarView;
    this.refreshLayout = refreshLayout;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyItemBinding = emptyItemBinding;
  }

  public abstract void setViewModel(CalendarDetailViewModel viewModel);

  /** Binds an inflated calendar_screen view; its layout is bound by CalendarScreenBindingImpl. */
  public static CalendarScreenBinding bind(View view) {
    return new CalendarScreenBindingImpl(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
  }
}
