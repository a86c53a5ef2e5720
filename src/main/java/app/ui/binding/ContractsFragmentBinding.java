/*
 * Declares the binding surface of the dashboard screen. The constructor stores each mapped view
 * and included sub-binding in a final field, and only the view model stays mutable, through the
 * abstract setViewModel. The super call reserves 31 observable local field slots, which is the
 * number of slots a subclass can register for change tracking. No binding logic runs here;
 * executeBindings, setVariable and change handling are left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.dashboard.DashboardViewModel2;

/**
 * Binding for the dashboard (layout fragment_overview). Included sub-bindings and views are
 * exposed as final fields, so the fragment reaches them by name.
 */
public abstract class ContractsFragmentBinding extends ViewDataBinding {
    /**
     * Always 0; it is assigned in the static block rather than inline.
     */
    public static final int NO_ID;
    /**
     * The only non-final field here; every other field is fixed at construction.
     */
    public DashboardViewModel2 viewModel;
    public final TextPairBinding leftTab;
    public final TextPairBinding rightTab;
    public final ReportCardBinding emptyState;
    /**
     * Nested DashboardBinding that holds the contract boxes, the error component and the filter
     * spinner.
     */
    public final DashboardBinding dashboardBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final CustomErrorLayout errorLayout;
    public final ShellConstraintLayout contentLayout;
    public final ShellConstraintLayout headerLayout;
    public final SpinnerFilterBinding calendarView;
    /**
     * The header and the footer share the ChartCardBinding type.
     */
    public final ChartCardBinding calendarHeader;
    public final ShimmerFrameLayout shimmerLayout;
    public final ChartCardBinding calendarFooter;
    public final DashboardBaseBinding chartView;
    public final ChartCardBinding2 filterView;
    public final StatusCardBinding primaryCard;
    public final StatusCardBinding secondaryCard;
    public final UpcomingRenewalsBaseBinding summaryView;

    static {
        NO_ID = 0;
    }

    /**
     * Arguments are matched by position, in the order the concrete binding passes its mapped
     * views (ContractsDashboardBinding).
     */
    public ContractsFragmentBinding(DataBindingComponent bindingComponent, View root,
            TextPairBinding leftTab, TextPairBinding rightTab,
            ReportCardBinding emptyState, DashboardBinding dashboardBinding,
            SwipeRefreshLayout refreshLayout, View emptyView, CustomErrorLayout errorLayout,
            ShellConstraintLayout contentLayout, ShellConstraintLayout headerLayout,
            SpinnerFilterBinding calendarView, ChartCardBinding calendarHeader,
            ShimmerFrameLayout shimmerLayout, ChartCardBinding calendarFooter,
            DashboardBaseBinding chartView, ChartCardBinding2 filterView,
            StatusCardBinding primaryCard, StatusCardBinding secondaryCard,
            UpcomingRenewalsBaseBinding summaryView) {
        // 31 is the local field count, the number of observable slots a subclass may register, for
        // example through updateLiveDataRegistration.
        super(bindingComponent, root, 31);
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        this.emptyState = emptyState;
        this.dashboardBinding = dashboardBinding;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.calendarView = calendarView;
        this.calendarHeader = calendarHeader;
        this.shimmerLayout = shimmerLayout;
        this.calendarFooter = calendarFooter;
        this.chartView = chartView;
        this.filterView = filterView;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.summaryView = summaryView;
    }

    public abstract void setViewModel(DashboardViewModel2 viewModel);
}
