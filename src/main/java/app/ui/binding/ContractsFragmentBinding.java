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
 * Binding for the contracts screen. Included sub-bindings and views are exposed as final fields,
 * so the fragment reaches them by name.
 */
public abstract class ContractsFragmentBinding extends ViewDataBinding {
    public static final int NO_ID;
    public DashboardViewModel2 mViewModel;
    public final StatusCardBinding includedPrimaryCard;
    public final StatusCardBinding includedSecondaryCard;
    public final DashBoardViewLayoutBinding includedCharts;
    public final DashboardBinding includedFilter;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View emptyView;
    public final CustomErrorLayout errorView;
    public final ShellConstraintLayout contractContentLayout;
    public final ShellConstraintLayout contractHeaderLayout;
    public final UpcomingRenewalsBaseBinding upComingRenewals;
    public final TextPairBinding includedExpired;
    public final ShimmerFrameLayout shimmerPlaceHolder;
    public final TextPairBinding includedExpiring;
    public final EmptyChartBinding includedEmptyChart;
    public final ChartCardBinding2 includedMyForecast;
    public final ChartCardBinding includedCalendarViewHead;
    public final ChartCardBinding includedChartViewFoot;
    public final SummaryCardBinding includedSummary;

    static {
        NO_ID = 0;
    }

    /**
     * Arguments are matched by position, and the order differs from field declaration order. The
     * shimmer layout arrives as shimmerFrameLayout but is stored in shimmerPlaceHolder.
     */
    public ContractsFragmentBinding(DataBindingComponent bindingComponent, View root,
            StatusCardBinding includedPrimaryCard, StatusCardBinding includedSecondaryCard,
            DashBoardViewLayoutBinding includedCharts, DashboardBinding includedFilter,
            SwipeRefreshLayout swipeRefreshLayout, View emptyView, CustomErrorLayout errorView,
            ShellConstraintLayout contractContentLayout, ShellConstraintLayout contractHeaderLayout,
            UpcomingRenewalsBaseBinding upComingRenewals, TextPairBinding includedExpired,
            ShimmerFrameLayout shimmerFrameLayout, TextPairBinding includedExpiring,
            EmptyChartBinding includedEmptyChart, ChartCardBinding2 includedMyForecast,
            ChartCardBinding includedCalendarViewHead, ChartCardBinding includedChartViewFoot,
            SummaryCardBinding includedSummary) {
        // 31 is the number of observable local fields this binding tracks, so local field ids used
        // by an implementation must stay below 31.
        super(bindingComponent, root, 31);
        this.includedPrimaryCard = includedPrimaryCard;
        this.includedSecondaryCard = includedSecondaryCard;
        this.includedCharts = includedCharts;
        this.includedFilter = includedFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.contractContentLayout = contractContentLayout;
        this.contractHeaderLayout = contractHeaderLayout;
        this.upComingRenewals = upComingRenewals;
        this.includedExpired = includedExpired;
        this.shimmerPlaceHolder = shimmerFrameLayout;
        this.includedExpiring = includedExpiring;
        this.includedEmptyChart = includedEmptyChart;
        this.includedMyForecast = includedMyForecast;
        this.includedCalendarViewHead = includedCalendarViewHead;
        this.includedChartViewFoot = includedChartViewFoot;
        this.includedSummary = includedSummary;
    }

    /**
     * Abstract so the concrete binding decides how a new view model marks its expressions dirty
     * and schedules a rebind.
     */
    public abstract void setViewModel(DashboardViewModel2 viewModel);
}
