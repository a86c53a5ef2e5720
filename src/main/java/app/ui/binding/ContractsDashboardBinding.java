/*
 * Binds a dashboard screen to a DashboardViewModel2 through Android data binding. The screen is
 * built from a root SwipeRefreshLayout, a few plain views and thirteen included child bindings.
 * Changes to the view model's LiveData arrive through onFieldChange. Each change, and each call to
 * setViewModel or invalidateAll, sets one bit in mDirtyFlags. executeBindings then takes and
 * clears those bits, reads again only the LiveData whose sections are dirty, pushes the unwrapped
 * values into the children and into the error, header and content layouts, and finally runs each
 * child's own pending bindings. LiveData changes are observed only once a lifecycle owner is set,
 * and setLifecycleOwner passes that owner on to every child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.binding.ViewBindingAdapters;
import app.dashboard.DashboardViewModel2;
import app.errorview.ErrorViewBindings;
import app.ui3.DashboardClickHandler;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.model.ApprovalContractList;
import com.zoho.common.model.GainOrLossList;
import com.zoho.common.model.GainOrLossModel;
import com.zoho.common.model.PendingObligationList;
import com.zoho.common.model.TotalContractValueList1;
import com.zoho.common.model.TotalContractValueList2;
import com.zoho.common.model.contractsactivitychartmodel.ContractsActivityList1;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.model.featureDetails.FeatureDetailResponse;
import com.zoho.common.model.featureDetails.FeaturesDetails;
import com.zoho.common.model.featureDetails.FeaturesValues;
import com.zoho.common.model.featureDetails.Reports;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ContractsFragmentBinding, which holds the view and child binding fields this class
 * fills. The only field this class adds itself is contractStatusShimmer.
 */
public final class ContractsDashboardBinding extends ContractsFragmentBinding
{
    /**
     * Tells mapBindings which include layouts sit inside which parent slot and where each
     * resulting binding is stored. It is built once and shared by every instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps extra view ids to binding slots; it holds a single entry, for slot 19.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The binding of the include nested inside the shimmer view. It comes from slot 18 rather than
     * from the superclass constructor, so it is assigned after super returns.
     */
    public final ConstraintContentBinding contractStatusShimmer;
    /**
     * Bits 0 to 30 follow the local ids used by onFieldChange. Bit 32 (0x100000000) means a new
     * view model, and bit 33 (0x200000000) means a full invalidation. Every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags;

    static
    {
        // 20 is the slot count; mapBindings is given the same count, so the bindings array has
        // indices 0 to 19.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
            20);
        sIncludes = includedLayouts;
        // Three parallel arrays that must keep the same length (twelve entries): layout name i is
        // stored in slot i and inflated from layout id i, all nested in slot 1. A layout named
        // twice gets two separate bindings. For example, layout_dashboard_chart_container fills
        // slots 10 and 12, which the constructor casts to ChartCardBinding both times, and
        // buy_sell_layout fills slots 15 and 16, both cast to TextPairBinding.
        includedLayouts.setIncludes(1, new String[] {
                "layout_board_contracts_by_status", "layout_pending_contracts",
                "layout_upcoming_renewals", "layout_chart_with_custom_legend",
                "layout_dashboard_chart_container", "layout_dashboard_total_contractchart_container",
                "layout_dashboard_chart_container", "layout_dashboard_line_chart_container_with_legend",
                "layout_dashboard_total_contractchart_container1", "buy_sell_layout",
                "buy_sell_layout", "layout_dashboard_total_contractchart_container1"
            },
            new int[] {
                6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
                17
            },
            new int[] {
                2131558685,
                2131558724, 2131558760,
                2131558694, 2131558703,
                2131558705, 2131558703,
                2131558704,
                2131558706, 2131558534,
                2131558534, 2131558706
            }
        );
        // A single include nested inside slot 5, the shimmer view, stored in slot 18.
        sIncludes.setIncludes(5, new String[] {"contract_status_shimmer"},
            new int[] {18},
            new int[] {2131558549});
        sViewsWithIds = new SparseIntArray();
        // Slot 19 is filled by id lookup, not by an include; the constructor reads only slots 0 to
        // 18.
        sViewsWithIds.put(2131362291, 19);
    }

    /**
     * mapBindings walks the inflated tree once and returns one object per slot, which the private
     * constructor then casts and stores.
     */
    public ContractsDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ContractsDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its include produces. Moving an include to another slot in
        // the static block requires changing the index here too. Slot 1, the cards' parent, is
        // the content layout; slot 3 is the header layout shown with the error screen.
        super(bindingComponent, root
            , (TextPairBinding) bindings[15], (TextPairBinding) bindings[16], (ReportCardBinding) bindings[13]
            , (DashboardBinding) bindings[6], (SwipeRefreshLayout) bindings[0], (View) bindings[2]
            , (CustomErrorLayout) bindings[4], (ShellConstraintLayout) bindings[1], (ShellConstraintLayout) bindings[3]
            , (SpinnerFilterBinding) bindings[7], (ChartCardBinding) bindings[10], (ShimmerFrameLayout) bindings[5]
            , (ChartCardBinding) bindings[12], (DashboardBaseBinding) bindings[9], (ChartCardBinding2) bindings[11]
            , (StatusCardBinding) bindings[14], (StatusCardBinding) bindings[17], (UpcomingRenewalsBaseBinding) bindings[8]
            );
        // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
        // this value with the full-invalidation bit.
        this.mDirtyFlags = -1L;
        // setContainedBinding makes each include a child of this binding, so a rebind a child
        // requests is routed through this one.
        setContainedBinding(this.leftTab);
        setContainedBinding(this.rightTab);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.dashboardBinding);
        // Clears the tag that mapBindings used to find each plain view, so the views do not keep
        // layout tags once they are bound.
        this.refreshLayout.setTag(null);
        this.emptyView.setTag(null);
        this.errorLayout.setTag(null);
        this.headerLayout.setTag(null);
        // This must come before setContainedBinding and invalidateAll, because both use
        // contractStatusShimmer and would fail on a null field.
        this.contractStatusShimmer = (ConstraintContentBinding) bindings[18];
        setContainedBinding(this.contractStatusShimmer);
        this.contentLayout.setTag(null);
        setContainedBinding(this.calendarView);
        setContainedBinding(this.calendarHeader);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.calendarFooter);
        setContainedBinding(this.chartView);
        setContainedBinding(this.filterView);
        setContainedBinding(this.primaryCard);
        setContainedBinding(this.secondaryCard);
        setContainedBinding(this.summaryView);
        // Links the root view to this binding, so a lookup of the binding from the root view finds
        // this instance.
        setRootTag(root);
        // Queues the first full pass, which pushes the fixed literal values and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any other pending bits are dropped.
                // Nothing is lost, because every section mask in executeBindings includes bit 33.
                mDirtyFlags = 0x200000000L;
        }
        // The children are invalidated too, so each redraws all of its own values when
        // executeBindingsOn runs it.
        leftTab.invalidateAll();
        rightTab.invalidateAll();
        emptyState.invalidateAll();
        dashboardBinding.invalidateAll();
        contractStatusShimmer.invalidateAll();
        calendarView.invalidateAll();
        calendarHeader.invalidateAll();
        calendarFooter.invalidateAll();
        chartView.invalidateAll();
        filterView.invalidateAll();
        primaryCard.invalidateAll();
        secondaryCard.invalidateAll();
        summaryView.invalidateAll();
        // This only schedules a pass; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, under the lock, and releases the lock before asking the
        // children, so no child's lock is taken while this one is held.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending child counts as pending here, because executeBindings is what flushes the
        // children.
        if (leftTab.hasPendingBindings()) {
            return true;
        }
        if (rightTab.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (dashboardBinding.hasPendingBindings()) {
            return true;
        }
        if (contractStatusShimmer.hasPendingBindings()) {
            return true;
        }
        if (calendarView.hasPendingBindings()) {
            return true;
        }
        if (calendarHeader.hasPendingBindings()) {
            return true;
        }
        if (calendarFooter.hasPendingBindings()) {
            return true;
        }
        if (chartView.hasPendingBindings()) {
            return true;
        }
        if (filterView.hasPendingBindings()) {
            return true;
        }
        if (primaryCard.hasPendingBindings()) {
            return true;
        }
        if (secondaryCard.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 37 or 190, which tells the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
            if (37 == variableId) {
                // the handler variable is accepted but not bound to any view of this layout
                DashboardClickHandler handler = (DashboardClickHandler) variable;
            }
            else if (190 == variableId) {
                // A value of the wrong type throws ClassCastException. A null value is accepted
                // and clears the children that receive the model.
                setViewModel((DashboardViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel2 viewModel) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.viewModel = viewModel;
        synchronized(this) {
            // Every section mask includes bit 32, so a new model makes each LiveData be read again
            // and registered again, which moves the observers off the previous model's LiveData.
            mDirtyFlags |= 0x100000000L;
        }
        // Tells property observers of this binding that variable 190 changed.
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass keeps this owner for the LiveData registrations made in executeBindings;
        // without it those LiveData changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so the LiveData it observes follows the same lifecycle.
        this.leftTab.setLifecycleOwner(lifecycleOwner);
        this.rightTab.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.dashboardBinding.setLifecycleOwner(lifecycleOwner);
        this.contractStatusShimmer.setLifecycleOwner(lifecycleOwner);
        this.calendarView.setLifecycleOwner(lifecycleOwner);
        this.calendarHeader.setLifecycleOwner(lifecycleOwner);
        this.calendarFooter.setLifecycleOwner(lifecycleOwner);
        this.chartView.setLifecycleOwner(lifecycleOwner);
        this.filterView.setLifecycleOwner(lifecycleOwner);
        this.primaryCard.setLifecycleOwner(lifecycleOwner);
        this.secondaryCard.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    // a field id of 0 means that every property of the observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1L << n. For example, pendingObligations is registered under id 13,
        // so a change in it sets 0x2000. A true result makes a rebind be requested, and ids
        // outside 0 to 30 return false. The child-binding ids 0, 3, 7, 8, 15, 19 to 22, 26, 28 and
        // 30 set bits that no section mask tests, so they only make a rebind pending.
        switch (localFieldId) {
            case 0 :
                return onChangeNextRenewals((UpcomingRenewalsBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUpcomingRenewalsIsError((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReportsFeaturesDetails((LiveData<FeatureDetailResponse>) object, fieldId);
            case 3 :
                return onChangeTotalValuesStat1((TextPairBinding) object, fieldId);
            case 4 :
                return onChangeViewModelErrorUIModel((LiveData<ErrorScreenDataHolder>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorIcon((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCategoryList((LiveData<TotalContractValueList1>) object, fieldId);
            case 7 :
                return onChangeDashboardBaseBinding((DashboardBaseBinding) object, fieldId);
            case 8 :
                return onChangeAllSpinner1((SpinnerFilterBinding) object, fieldId);
            case 9 :
                return onChangeViewModelCalendarIsApprovalError((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelGainLossIsError((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTotalCategoryIsError((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelApprovalContractList((LiveData<ApprovalContractList>) object, fieldId);
            case 13 :
                return onChangeViewModelPendingObligations((LiveData<PendingObligationList>) object, fieldId);
            case 14 :
                return onChangeViewModelObligationsIsError((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeReportsSellLive((DashboardBinding) object, fieldId);
            case 16 :
                return onChangeViewModelReportsFeatureStatus((LiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewModelRoClaimsIsError((LiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelSummarizedRecentActivityIsError((LiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeReportCardBinding((ReportCardBinding) object, fieldId);
            case 20 :
                return onChangeChartCard1((ChartCardBinding) object, fieldId);
            case 21 :
                return onChangeChartCardBinding((ChartCardBinding2) object, fieldId);
            case 22 :
                return onChangeIndexCard((StatusCardBinding) object, fieldId);
            case 23 :
                return onChangeViewModelGainLossList((LiveData<GainOrLossList>) object, fieldId);
            case 24 :
                return onChangeViewModelCalenderFilterIsError((LiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelTimeFilterLabel((LiveData<String>) object, fieldId);
            case 26 :
                return onChangeDueRenewals((StatusCardBinding) object, fieldId);
            case 27 :
                return onChangeViewModelContractActivity((LiveData<ContractsActivityList1>) object, fieldId);
            case 28 :
                return onChangeApprovalCard((ChartCardBinding) object, fieldId);
            case 29 :
                return onChangeViewModelTotalCategoryList((LiveData<TotalContractValueList2>) object, fieldId);
            case 30 :
                return onChangeTotalValuesStat2((TextPairBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 belongs to the renewals child binding. A field id other than 0 returns false and
     * sets nothing.
     */
    private boolean onChangeNextRenewals(UpcomingRenewalsBaseBinding NextRenewals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the renewalsError section, whose value reaches summaryView.setVisible.
     */
    private boolean onChangeViewModelUpcomingRenewalsIsError(LiveData<Boolean> ViewModelUpcomingRenewalsIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the section shared with statusMessage. It also starts the push of
     * reportsEnableValue and the Reports object, and the emptyView visibility update.
     */
    private boolean onChangeViewModelReportsFeaturesDetails(LiveData<FeatureDetailResponse> ViewModelReportsFeaturesDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to a text-pair child binding; no section reads it.
     */
    private boolean onChangeTotalValuesStat1(TextPairBinding TotalValuesStat1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes the error screen values and the visibility of the error, header and
     * content layouts.
     */
    private boolean onChangeViewModelErrorUIModel(LiveData<ErrorScreenDataHolder> ViewModelErrorUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the errorIconRes section, whose value is pushed to nine child targets.
     */
    private boolean onChangeViewModelErrorIcon(LiveData<Integer> ViewModelErrorIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 selects totalContractValue1, whose empty-chart count goes to secondaryCard as
     * variable 44.
     */
    private boolean onChangeViewModelCategoryList(LiveData<TotalContractValueList1> ViewModelCategoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to a child binding and only marks a rebind pending.
     */
    private boolean onChangeDashboardBaseBinding(DashboardBaseBinding DashboardBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to the spinner child binding and only marks a rebind pending.
     */
    private boolean onChangeAllSpinner1(SpinnerFilterBinding AllSpinner1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 selects activityError, which ends up in calendarView.setEnabled.
     */
    private boolean onChangeViewModelCalendarIsApprovalError(LiveData<Boolean> ViewModelCalendarIsApprovalError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects gainLossError, which ends up in calendarFooter.setExpanded.
     */
    private boolean onChangeViewModelGainLossIsError(LiveData<Boolean> ViewModelGainLossIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 selects totalValueError, sent to both status cards as variable 150.
     */
    private boolean onChangeViewModelTotalCategoryIsError(LiveData<Boolean> ViewModelTotalCategoryIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 selects approvalContracts, whose total count reaches chartView.setSecondaryValue.
     */
    private boolean onChangeViewModelApprovalContractList(LiveData<ApprovalContractList> ViewModelApprovalContractList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects pendingObligations, whose size reaches calendarHeader.setIconRes.
     */
    private boolean onChangeViewModelPendingObligations(LiveData<PendingObligationList> ViewModelPendingObligations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 selects reportsError, which ends up in chartView.setVisible.
     */
    private boolean onChangeViewModelObligationsIsError(LiveData<Boolean> ViewModelObligationsIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 belongs to a child binding and selects no section.
     */
    private boolean onChangeReportsSellLive(DashboardBinding ReportsSellLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 shares its section with featureDetails, so both are read again. It starts the
     * label push and the emptyView update, but not the block tested on bit 2 alone.
     */
    private boolean onChangeViewModelReportsFeatureStatus(LiveData<String> ViewModelReportsFeatureStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 selects chartError, which ends up in emptyState.setVisible.
     */
    private boolean onChangeViewModelRoClaimsIsError(LiveData<Boolean> ViewModelRoClaimsIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 selects obligationsError, which ends up in calendarHeader.setExpanded.
     */
    private boolean onChangeViewModelSummarizedRecentActivityIsError(LiveData<Boolean> ViewModelSummarizedRecentActivityIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 belongs to the report card child binding and only marks a rebind pending.
     */
    private boolean onChangeReportCardBinding(ReportCardBinding ReportCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 belongs to a chart card child binding and only marks a rebind pending.
     */
    private boolean onChangeChartCard1(ChartCardBinding ChartCard1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 belongs to a chart card child binding and only marks a rebind pending.
     */
    private boolean onChangeChartCardBinding(ChartCardBinding2 ChartCardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 belongs to a status card child binding and only marks a rebind pending.
     */
    private boolean onChangeIndexCard(StatusCardBinding IndexCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 selects gainOrLoss, whose list size reaches calendarFooter.setIconRes.
     */
    private boolean onChangeViewModelGainLossList(LiveData<GainOrLossList> ViewModelGainLossList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 selects statusError, which ends up in dashboardBinding.setVisible.
     */
    private boolean onChangeViewModelCalenderFilterIsError(LiveData<Boolean> ViewModelCalenderFilterIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 selects errorText, whose value is pushed to nine child targets.
     */
    private boolean onChangeViewModelTimeFilterLabel(LiveData<String> ViewModelTimeFilterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 belongs to a status card child binding and only marks a rebind pending.
     */
    private boolean onChangeDueRenewals(StatusCardBinding DueRenewals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 selects the activityChart section, which keeps that LiveData registered.
     */
    private boolean onChangeViewModelContractActivity(LiveData<ContractsActivityList1> ViewModelContractActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 belongs to a chart card child binding and only marks a rebind pending.
     */
    private boolean onChangeApprovalCard(ChartCardBinding ApprovalCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 selects totalContractValue2, whose empty-chart count goes to primaryCard as
     * variable 44.
     */
    private boolean onChangeViewModelTotalCategoryList(LiveData<TotalContractValueList2> ViewModelTotalCategoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 is the highest local id handled, and belongs to a text-pair child binding.
     */
    private boolean onChangeTotalValuesStat2(TextPairBinding TotalValuesStat2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass uses one model even if setViewModel runs during
        // it.
        DashboardViewModel2 vm = viewModel;
        // Each value keeps its default (null, 0 or false) when the model, its LiveData or the held
        // value is null, and that default is what gets pushed.
        Boolean gainLossIsErrorValue = null;
        int approvalTotalCount = 0;
        int pendingObligationsSize = 0;
        int gainLossSize = 0;
        int reportsEnableValue = 0;
        boolean hideContent = false;
        Boolean obligationsIsErrorValue = null;
        Boolean summarizedRecentActivityIsErrorValue = null;
        String timeFilterLabelValue = null;
        Reports reports = null;
        Boolean upcomingRenewalsIsErrorValue = null;
        Boolean calenderFilterIsErrorValue = null;
        int totalCategoryEmptyChartCount = 0;
        Integer errorImage = null;
        Boolean roClaimsIsErrorValue = null;
        Boolean calendarIsApprovalErrorValue = null;
        String reportsFeatureStatusValue = null;
        String errorHint = null;
        int categoryEmptyChartCount = 0;
        DashboardViewModel2 boundViewModel = null;
        Integer errorIconValue = null;
        String errorMessage = null;
        Boolean showReportButton = null;
        boolean showScreen = false;
        Boolean totalCategoryIsErrorValue = null;
        // The union of every section mask below. The pass skips all reads when only child-binding
        // bits are set, for example flags of 0x8 alone.
        if ((dirtyFlags & 0x32b877e76L) != 0) {


            // Every section follows the same steps: get the LiveData from the model, register it
            // again under its local id, then unwrap the value with a null check at each link.
            if ((dirtyFlags & 0x300000002L) != 0) {
                    LiveData<Boolean> upcomingRenewalsIsError = null;
                    if (vm != null) {
                        // read viewModel.renewalsError
                        upcomingRenewalsIsError = vm.getRenewalsError();
                    }
                    // Registering again on each pass moves the observer to the LiveData of the
                    // current model. A null LiveData clears the registration for that id.
                    updateLiveDataRegistration(1, upcomingRenewalsIsError);


                    if (upcomingRenewalsIsError != null) {
                        // read viewModel.renewalsError.getValue()
                        upcomingRenewalsIsErrorValue = upcomingRenewalsIsError.getValue();
                    }
            }
            // featureDetails and statusMessage share one section, so a change in either one
            // recomputes both values.
            if ((dirtyFlags & 0x300010004L) != 0) {
                    LiveData<FeatureDetailResponse> reportsFeaturesDetails = null;
                    LiveData<String> reportsFeatureStatus = null;
                    if (vm != null) {
                        // read viewModel.featureDetails
                        reportsFeaturesDetails = vm.getFeatureDetails();
                        // read viewModel.statusMessage
                        reportsFeatureStatus = vm.getStatusMessage();
                    }
                    updateLiveDataRegistration(2, reportsFeaturesDetails);
                    updateLiveDataRegistration(16, reportsFeatureStatus);


                    // Any null link along featureDetails, features details, features values and
                    // reports leaves reports null and reportsEnableValue at 0.
                    FeatureDetailResponse featureDetailResponse = null;
                    if (reportsFeaturesDetails != null) {
                        // read viewModel.featureDetails.getValue()
                        featureDetailResponse = reportsFeaturesDetails.getValue();
                    }
                    if (reportsFeatureStatus != null) {
                        // read viewModel.statusMessage.getValue()
                        reportsFeatureStatusValue = reportsFeatureStatus.getValue();
                    }


                    FeaturesDetails featuresDetails = null;
                    if (featureDetailResponse != null) {
                        // read viewModel.featureDetails.getValue().getFeaturesDetails()
                        featuresDetails = featureDetailResponse.getFeaturesDetails();
                    }


                    FeaturesValues featuresValues = null;
                    if (featuresDetails != null) {
                        // read viewModel.featureDetails.getValue().getFeaturesDetails().getFeaturesValues()
                        featuresValues = featuresDetails.getFeaturesValues();
                    }


                    if (featuresValues != null) {
                        // read viewModel.featureDetails.getValue().getFeaturesDetails().getFeaturesValues().getReports()
                        reports = featuresValues.getReports();
                    }


                    if (reports != null) {
                        // read viewModel.featureDetails.getValue().getFeaturesDetails().getFeaturesValues().getReports().getEnableValue()
                        reportsEnableValue = reports.getEnableValue();
                    }
                }
            if ((dirtyFlags & 0x300000010L) != 0) {
                    LiveData<ErrorScreenDataHolder> errorUIModel = null;
                    if (vm != null) {
                        // read viewModel.errorScreen
                        errorUIModel = vm.getErrorScreen();
                    }
                    updateLiveDataRegistration(4, errorUIModel);


                    ErrorScreenDataHolder error = null;
                    if (errorUIModel != null) {
                        // read viewModel.errorScreen.getValue()
                        error = errorUIModel.getValue();
                    }


                    // With no holder, showScreen stays false and the error strings, image and
                    // report-button flag stay null.
                    ErrorDetails uiError = null;
                    if (error != null) {
                        uiError = error.getErrorDetails();
                        showScreen = error.getShowScreen();
                        showReportButton = error.getShowReportButton();
                    }


                    if (uiError != null) {
                        errorMessage = uiError.getErrorMessage();
                        errorImage = uiError.getErrorImage();
                        errorHint = uiError.getErrorHint();
                    }
                    // Example: showScreen true gives hideContent false, so the error and header
                    // layouts show and the content layout hides. A null holder gives the reverse.
                    hideContent = !showScreen;
            }
            if ((dirtyFlags & 0x300000020L) != 0) {
                    LiveData<Integer> errorIcon = null;
                    if (vm != null) {
                        // read viewModel.errorIconRes
                        errorIcon = vm.getErrorIconRes();
                    }
                    updateLiveDataRegistration(5, errorIcon);


                    if (errorIcon != null) {
                        // read viewModel.errorIconRes.getValue()
                        errorIconValue = errorIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000040L) != 0) {
                    LiveData<TotalContractValueList1> categoryList = null;
                    if (vm != null) {
                        // read viewModel.totalContractValue1
                        categoryList = vm.getTotalContractValue1();
                    }
                    updateLiveDataRegistration(6, categoryList);


                    TotalContractValueList1 categoryListData = null;
                    if (categoryList != null) {
                        // read viewModel.totalContractValue1.getValue()
                        categoryListData = categoryList.getValue();
                    }


                    if (categoryListData != null) {
                        // read viewModel.totalContractValue1.getValue().getCountToShowEmptyChart()
                        categoryEmptyChartCount = categoryListData.getCountToShowEmptyChart();
                    }
            }
            // Runs only for a new model or a full invalidation. A null model leaves boundViewModel
            // null, and that null is passed to the five children that take the model.
            if ((dirtyFlags & 0x300000000L) != 0) {
                    if (vm != null) {
                        boundViewModel = vm;
                    }
            }
            if ((dirtyFlags & 0x300000200L) != 0) {
                    LiveData<Boolean> calendarIsApprovalError = null;
                    if (vm != null) {
                        // read viewModel.activityError
                        calendarIsApprovalError = vm.getActivityError();
                    }
                    updateLiveDataRegistration(9, calendarIsApprovalError);


                    if (calendarIsApprovalError != null) {
                        // read viewModel.activityError.getValue()
                        calendarIsApprovalErrorValue = calendarIsApprovalError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000400L) != 0) {
                    LiveData<Boolean> gainlossCardIsError = null;
                    if (vm != null) {
                        // read viewModel.gainLossError
                        gainlossCardIsError = vm.getGainLossError();
                    }
                    updateLiveDataRegistration(10, gainlossCardIsError);


                    if (gainlossCardIsError != null) {
                        // read viewModel.gainLossError.getValue()
                        gainLossIsErrorValue = gainlossCardIsError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300000800L) != 0) {
                    LiveData<Boolean> isTotalError = null;
                    if (vm != null) {
                        // read viewModel.totalValueError
                        isTotalError = vm.getTotalValueError();
                    }
                    updateLiveDataRegistration(11, isTotalError);


                    if (isTotalError != null) {
                        // read viewModel.totalValueError.getValue()
                        totalCategoryIsErrorValue = isTotalError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300001000L) != 0) {
                    LiveData<ApprovalContractList> approvalContractList = null;
                    if (vm != null) {
                        // read viewModel.approvalContracts
                        approvalContractList = vm.getApprovalContracts();
                    }
                    updateLiveDataRegistration(12, approvalContractList);


                    ApprovalContractList approvalContracts = null;
                    if (approvalContractList != null) {
                        // read viewModel.approvalContracts.getValue()
                        approvalContracts = approvalContractList.getValue();
                    }


                    // A null list or a null model leaves approvalTotalCount at 0.
                    if (approvalContracts != null) {
                        // read viewModel.approvalContracts.getValue().getTotalCount()
                        approvalTotalCount = approvalContracts.getTotalCount();
                    }
            }
            if ((dirtyFlags & 0x300002000L) != 0) {
                    LiveData<PendingObligationList> pendingObligation = null;
                    if (vm != null) {
                        // read viewModel.pendingObligations
                        pendingObligation = vm.getPendingObligations();
                    }
                    updateLiveDataRegistration(13, pendingObligation);


                    PendingObligationList pendingObligationList = null;
                    if (pendingObligation != null) {
                        // read viewModel.pendingObligations.getValue()
                        pendingObligationList = pendingObligation.getValue();
                    }


                    // pendingObligationsSize stays 0 when the model or its list is missing.
                    if (pendingObligationList != null) {
                        // read viewModel.pendingObligations.getValue().getSize()
                        pendingObligationsSize = pendingObligationList.getSize();
                    }
            }
            if ((dirtyFlags & 0x300004000L) != 0) {
                    LiveData<Boolean> obligationsIsError = null;
                    if (vm != null) {
                        // read viewModel.reportsError
                        obligationsIsError = vm.getReportsError();
                    }
                    updateLiveDataRegistration(14, obligationsIsError);


                    if (obligationsIsError != null) {
                        // read viewModel.reportsError.getValue()
                        obligationsIsErrorValue = obligationsIsError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300020000L) != 0) {
                    LiveData<Boolean> isRoError = null;
                    if (vm != null) {
                        // read viewModel.chartError
                        isRoError = vm.getChartError();
                    }
                    updateLiveDataRegistration(17, isRoError);


                    if (isRoError != null) {
                        // read viewModel.chartError.getValue()
                        roClaimsIsErrorValue = isRoError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300040000L) != 0) {
                    LiveData<Boolean> issummaryError = null;
                    if (vm != null) {
                        // read viewModel.obligationsError
                        issummaryError = vm.getObligationsError();
                    }
                    updateLiveDataRegistration(18, issummaryError);


                    if (issummaryError != null) {
                        // read viewModel.obligationsError.getValue()
                        summarizedRecentActivityIsErrorValue = issummaryError.getValue();
                    }
            }
            if ((dirtyFlags & 0x300800000L) != 0) {
                    LiveData<GainOrLossList> gainlossList = null;
                    if (vm != null) {
                        // read viewModel.gainOrLoss
                        gainlossList = vm.getGainOrLoss();
                    }
                    updateLiveDataRegistration(23, gainlossList);


                    GainOrLossList gainlosslistData = null;
                    if (gainlossList != null) {
                        // read viewModel.gainOrLoss.getValue()
                        gainlosslistData = gainlossList.getValue();
                    }


                    List<GainOrLossModel> gainlosslist = null;
                    if (gainlosslistData != null) {
                        // read viewModel.gainOrLoss.getValue().getGainOrLossList()
                        gainlosslist = gainlosslistData.getGainOrLossList();
                    }


                    // gainLossSize is the size of the inner list, and stays 0 if any link along
                    // the way is null.
                    if (gainlosslist != null) {
                        // read viewModel.gainOrLoss.getValue().getGainOrLossList().size()
                        gainLossSize = gainlosslist.size();
                    }
            }
            if ((dirtyFlags & 0x301000000L) != 0) {
                    LiveData<Boolean> iscalendarError = null;
                    if (vm != null) {
                        // read viewModel.statusError
                        iscalendarError = vm.getStatusError();
                    }
                    updateLiveDataRegistration(24, iscalendarError);


                    if (iscalendarError != null) {
                        // read viewModel.statusError.getValue()
                        calenderFilterIsErrorValue = iscalendarError.getValue();
                    }
            }
            if ((dirtyFlags & 0x302000000L) != 0) {
                    LiveData<String> timeFilterLabel = null;
                    if (vm != null) {
                        // read viewModel.errorText
                        timeFilterLabel = vm.getErrorText();
                    }
                    updateLiveDataRegistration(25, timeFilterLabel);


                    if (timeFilterLabel != null) {
                        // read viewModel.errorText.getValue()
                        timeFilterLabelValue = timeFilterLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x308000000L) != 0) {
                    LiveData<ContractsActivityList1> contractActivity = null;
                    if (vm != null) {
                        // read viewModel.activityChart
                        contractActivity = vm.getActivityChart();
                    }
                    updateLiveDataRegistration(27, contractActivity);


                    ContractsActivityList1 contractsActivity = null;
                    if (contractActivity != null) {
                        // read viewModel.activityChart.getValue()
                        contractsActivity = contractActivity.getValue();
                    }


                    ArrayList<ContractsActivityList1.ContractsActivity1> contractsActivityList = null;
                    if (contractsActivity != null) {
                        // read viewModel.activityChart.getValue().getContractsActivityList()
                        contractsActivityList = contractsActivity.getContractsActivityList();
                    }


                    if (contractsActivityList != null) {
                        // read viewModel.activityChart.getValue().getContractsActivityList().size()
                        contractsActivityList.size();
                    }
            }
            if ((dirtyFlags & 0x320000000L) != 0) {
                    LiveData<TotalContractValueList2> totalCategoryList = null;
                    if (vm != null) {
                        // read viewModel.totalContractValue2
                        totalCategoryList = vm.getTotalContractValue2();
                    }
                    updateLiveDataRegistration(29, totalCategoryList);


                    TotalContractValueList2 totalValueData = null;
                    if (totalCategoryList != null) {
                        // read viewModel.totalContractValue2.getValue()
                        totalValueData = totalCategoryList.getValue();
                    }


                    // totalCategoryEmptyChartCount stays 0 when no data is held.
                    if (totalValueData != null) {
                        // read viewModel.totalContractValue2.getValue().getCountToShowEmptyChart()
                        totalCategoryEmptyChartCount = totalValueData.getCountToShowEmptyChart();
                    }
            }
        }
        // Each child gets a variable through the setter its own setVariable gives that id: 21 the
        // card position, 29 the card key, 44 the item count, 71 the error icon, 72 the error text,
        // 100 the reports enable value (the Reports object on emptyState), 141 the role, 150 the
        // error flag, 190 the view model. The status cards take them by id.
        // This block tests only bit 2, but the values it pushes are computed under 0x300010004L.
        // That mask includes bit 2, so they are always fresh when this block runs.
        if ((dirtyFlags & 0x300000004L) != 0) {
            leftTab.setCount(reportsEnableValue);
            rightTab.setCount(reportsEnableValue);
            emptyState.setReports(reports);
            calendarFooter.setColor(reportsEnableValue);
            primaryCard.setVariable(100, reportsEnableValue);
            secondaryCard.setVariable(100, reportsEnableValue);
        }
        // Sends the status message to eight targets. Its value comes from the section shared with
        // featureDetails.
        if ((dirtyFlags & 0x300010000L) != 0) {
            leftTab.setLabel(reportsFeatureStatusValue);
            rightTab.setLabel(reportsFeatureStatusValue);
            emptyState.setTitle(reportsFeatureStatusValue);
            calendarHeader.setLabel(reportsFeatureStatusValue);
            calendarFooter.setLabel(reportsFeatureStatusValue);
            chartView.setFooterText(reportsFeatureStatusValue);
            primaryCard.setVariable(141, reportsFeatureStatusValue);
            secondaryCard.setVariable(141, reportsFeatureStatusValue);
        }
        // Fixed literal values are sent only on a full invalidation, because bit 33 is set nowhere
        // except invalidateAll; setViewModel alone does not send them again.
        if ((dirtyFlags & 0x200000000L) != 0) {
            emptyState.setBadgeCount(4);
            emptyState.setHeader("contractsActivity");
            calendarHeader.setCount(1);
            calendarHeader.setSubtitle("pendingOblig");
            calendarFooter.setCount(3);
            calendarFooter.setSubtitle("adminOnly");
            chartView.setPrimaryValue(0);
            chartView.setTitleText("toApprove");
            primaryCard.setVariable(21, 2);
            primaryCard.setVariable(29, "adminOnly");
            secondaryCard.setVariable(21, 2);
            secondaryCard.setVariable(29, "adminOnly");
        }
        // Sends the error icon value to nine targets, including both status cards as variable 71.
        if ((dirtyFlags & 0x300000020L) != 0) {
            emptyState.setPosition(errorIconValue);
            dashboardBinding.setPosition(errorIconValue);
            calendarView.setSelectedIndex(errorIconValue);
            calendarHeader.setColorValue(errorIconValue);
            calendarFooter.setColorValue(errorIconValue);
            chartView.setPosition(errorIconValue);
            primaryCard.setVariable(71, errorIconValue);
            secondaryCard.setVariable(71, errorIconValue);
            summaryView.setCount(errorIconValue);
        }
        // Sends the errorText value to nine targets, including both status cards as variable 72.
        if ((dirtyFlags & 0x302000000L) != 0) {
            emptyState.setSubtitle(timeFilterLabelValue);
            dashboardBinding.setFilterText(timeFilterLabelValue);
            calendarView.setFilterLabel(timeFilterLabelValue);
            calendarHeader.setTitle(timeFilterLabelValue);
            calendarFooter.setTitle(timeFilterLabelValue);
            chartView.setHeaderText(timeFilterLabelValue);
            primaryCard.setVariable(72, timeFilterLabelValue);
            secondaryCard.setVariable(72, timeFilterLabelValue);
            summaryView.setTitle(timeFilterLabelValue);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            emptyState.setVisible(roClaimsIsErrorValue);
        }
        // Hands the current model, or null, to the five children that take a view model.
        if ((dirtyFlags & 0x300000000L) != 0) {
            emptyState.setLegendModel(boundViewModel);
            dashboardBinding.setViewModel(boundViewModel);
            calendarView.setSelectedModel(boundViewModel);
            chartView.setViewModel(boundViewModel);
            summaryView.setViewModel(boundViewModel);
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            dashboardBinding.setVisible(calenderFilterIsErrorValue);
        }
        // emptyView visibility depends on both the status message and the enable value, so this
        // mask matches the section that computes both.
        if ((dirtyFlags & 0x300010004L) != 0) {
            ViewBindingAdapters.setVisibilityForContract(emptyView, reportsFeatureStatusValue, null, reportsEnableValue);
        }
        if ((dirtyFlags & 0x300000010L) != 0) {
            // Fills the error layout's title, description, image and report button from the error
            // screen holder, using null when no holder exists.
            ErrorViewBindings.setEmptyTitle(errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(errorLayout, errorImage);
            ErrorViewBindings.setReportButtonVisible(errorLayout, showReportButton);
            // The error and header layouts are shown together, and the content layout is shown in
            // exactly the opposite case.
            ViewBindingAdapters.setVisibleIfTrue(errorLayout, showScreen);
            ViewBindingAdapters.setVisibleIfTrue(headerLayout, showScreen);
            ViewBindingAdapters.setVisibleIfTrue(contentLayout, hideContent);
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            // Passes the activityError value, possibly null, straight to calendarView.
            calendarView.setEnabled(calendarIsApprovalErrorValue);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            calendarHeader.setIconRes(pendingObligationsSize);
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            calendarHeader.setExpanded(summarizedRecentActivityIsErrorValue);
        }
        if ((dirtyFlags & 0x300800000L) != 0) {
            calendarFooter.setIconRes(gainLossSize);
        }
        if ((dirtyFlags & 0x300000400L) != 0) {
            calendarFooter.setExpanded(gainLossIsErrorValue);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            chartView.setSecondaryValue(approvalTotalCount);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            chartView.setVisible(obligationsIsErrorValue);
        }
        // primaryCard's variable 44 comes from totalContractValue2, while secondaryCard's comes
        // from totalContractValue1.
        if ((dirtyFlags & 0x320000000L) != 0) {
            primaryCard.setVariable(44, totalCategoryEmptyChartCount);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            // Both status cards get the same totalValueError flag.
            primaryCard.setVariable(150, totalCategoryIsErrorValue);
            secondaryCard.setVariable(150, totalCategoryIsErrorValue);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            secondaryCard.setVariable(44, categoryEmptyChartCount);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            // summaryView visibility follows renewalsError and receives null when no value is
            // held.
            summaryView.setVisible(upcomingRenewalsIsErrorValue);
        }
        // Runs each child's pending bindings now, after every push above, so the children draw the
        // new values in this same pass. filterView and contractStatusShimmer get no variables here
        // but still flush their own work.
        executeBindingsOn(dashboardBinding);
        executeBindingsOn(calendarView);
        executeBindingsOn(summaryView);
        executeBindingsOn(chartView);
        executeBindingsOn(calendarHeader);
        executeBindingsOn(filterView);
        executeBindingsOn(calendarFooter);
        executeBindingsOn(emptyState);
        executeBindingsOn(primaryCard);
        executeBindingsOn(leftTab);
        executeBindingsOn(rightTab);
        executeBindingsOn(secondaryCard);
        executeBindingsOn(contractStatusShimmer);
    }

}
