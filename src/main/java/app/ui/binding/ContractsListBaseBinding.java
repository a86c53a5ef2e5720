/*
 * Holds the views of a contracts list screen and its WeekCalendarListener variable: an included
 * calendar header and empty-state binding, an error layout, a progress bar, a refreshable list and
 * its swipe container. Subclasses implement setContractList.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.calendar.WeekCalendarListener;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class ContractsListBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final EmptyStateBinding contractsFilter;
    public final CalendarBinding contractsHeader;
    public final CustomErrorLayout errorLayout;
    public final ProgressBar progressBar;
    public final ShellRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Bound variable, readable by subclasses; nothing in this class assigns it.
     */
    public WeekCalendarListener mContractList;

    public ContractsListBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CalendarBinding contractsHeader, ProgressBar progressBar, CustomErrorLayout errorLayout, ShellRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, EmptyStateBinding contractsFilter) {
        // The 5 tells the base class how many observable local fields to track for change
        // callbacks.
        super(bindingComponent, root, 5);
        this.contractsHeader = contractsHeader;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.contractsFilter = contractsFilter;
    }

    public abstract void setContractList(WeekCalendarListener weekCalendarListener);
}
