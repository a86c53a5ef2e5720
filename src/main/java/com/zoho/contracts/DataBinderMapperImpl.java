/*
 * Resolves Android data binding requests for this module by turning a layout id into the matching
 * generated binding object, and turns a root view tag back into its layout id. The layoutCodes
 * table converts each known layout id into a small case number from 1 to 44; getDataBinder looks
 * that number up, checks the root view's tag against the one tag string that case accepts, and
 * then builds the binding with the given component and view. InnerLayoutIdLookup holds the reverse
 * map from tag string to layout id, so the two static tables and the switch must agree entry by
 * entry. collectDependencies hands the data binding library the mappers of the other modules,
 * which cover layouts this class does not know.
 */
package com.zoho.contracts;

import app.databinding2.ActivityBinding;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;
import com.zoho.contracts.compactcalendarview.CompactCalendarView;

import app.ui.binding.BaseBinding;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.CalendarBinding;
import app.ui.binding.CalendarEventBindingImpl;
import app.ui.binding.CalendarEventBindingImpl2;
import app.ui.binding.CalendarEventDetailBindingImpl;
import app.ui.binding.CalendarEventDetailBindingImpl2;
import app.ui.binding.CalendarNavBinding;
import app.ui.binding.CalendarNavWithEmptyBinding;
import app.ui.binding.CalendarScreenBindingImpl;
import app.ui.binding.CalendarTitleBinding;
import app.ui.binding.CalendarViewBinding;
import app.ui.binding.CalendarYearNavBinding;
import app.ui.binding.ChartCardContentBinding;
import app.ui.binding.ChartContainerBinding;
import app.ui.binding.ContractCardBinding;
import app.ui.binding.ContractCardBindingImpl;
import app.ui.binding.ContractChartBinding;
import app.ui.binding.ContractItemDetailBinding;
import app.ui.binding.ContractListBinding;
import app.ui.binding.ContractsActivityBinding;
import app.ui.binding.ContractsDashboardBinding;
import app.ui.binding.ContractsHeaderBinding;
import app.ui.binding.DashBoardBinding;
import app.ui.binding.DashboardBindingImpl;
import app.ui.binding.DashboardCardBinding;
import app.ui.binding.DashboardCardBindingImpl;
import app.ui.binding.DashboardCardBindingImpl2;
import app.ui.binding.DashboardDrawerBaseBinding;
import app.ui.binding.DashboardDrawerBindingImpl;
import app.ui.binding.DashboardGridBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyStateBinding2;
import app.ui.binding.EmptyStateBinding3;
import app.ui.binding.EmptyStateBindingImpl;
import app.ui.binding.ErrorToolbarBindingImpl;
import app.ui.binding.EventItemBinding;
import app.ui.binding.ImageHeaderBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemSummaryBinding;
import app.ui.binding.ItemTitleBinding;
import app.ui.binding.ItemTitleBindingImpl;
import app.ui.binding.MainNavigationBinding;
import app.ui.binding.NavigationDrawerBindingImpl;
import app.ui.binding.ObligationsBindingImpl;
import app.ui.binding.PendingContractsBinding;
import app.ui.binding.ProgressBarBindingImpl;
import app.ui.binding.RenewalItemBindingImpl;
import app.ui.binding.StatusBadgeBinding;
import app.ui.binding.TabsBindingImpl;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.TextPairLayoutBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.UpcomingRenewalsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * Ids this class does not list give null rather than an error, so the library can go on to the
 * mappers named in collectDependencies. Every lookup goes through the static tables below, and no
 * instance state is kept.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id (key) to the case number (value) that getDataBinder switches on.
     * SparseIntArray.get returns 0 for a key that is absent, and both getDataBinder overloads read
     * any value of 0 or less as "not a layout of this module".
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The initial capacity of 44 equals the number of puts below, so the backing arrays are
        // sized once. The field is assigned before it is filled, but the static initializer
        // finishes before any other code can read it.
        SparseIntArray sparseIntArray = new SparseIntArray(44);
        layoutCodes = sparseIntArray;
        // The codes rise by one as the ids rise. For example, the id 2131558432 gets code 1, and
        // the switch in getDataBinder sends code 1 to ObligationsBindingImpl.
        sparseIntArray.put(2131558432, 1);
        sparseIntArray.put(2131558433, 2);
        sparseIntArray.put(2131558440, 3);
        sparseIntArray.put(2131558451, 4);
        sparseIntArray.put(2131558463, 5);
        sparseIntArray.put(2131558534, 6);
        sparseIntArray.put(2131558535, 7);
        sparseIntArray.put(2131558536, 8);
        sparseIntArray.put(2131558546, 9);
        sparseIntArray.put(2131558549, 10);
        sparseIntArray.put(2131558550, 11);
        sparseIntArray.put(2131558592, 12);
        sparseIntArray.put(2131558614, 13);
        sparseIntArray.put(2131558618, 14);
        sparseIntArray.put(2131558622, 15);
        sparseIntArray.put(2131558624, 16);
        sparseIntArray.put(2131558625, 17);
        sparseIntArray.put(2131558626, 18);
        sparseIntArray.put(2131558627, 19);
        sparseIntArray.put(2131558638, 20);
        sparseIntArray.put(2131558679, 21);
        sparseIntArray.put(2131558684, 22);
        sparseIntArray.put(2131558685, 23);
        sparseIntArray.put(2131558688, 24);
        sparseIntArray.put(2131558689, 25);
        sparseIntArray.put(2131558690, 26);
        sparseIntArray.put(2131558691, 27);
        sparseIntArray.put(2131558692, 28);
        sparseIntArray.put(2131558693, 29);
        sparseIntArray.put(2131558694, 30);
        sparseIntArray.put(2131558698, 31);
        sparseIntArray.put(2131558701, 32);
        sparseIntArray.put(2131558703, 33);
        sparseIntArray.put(2131558704, 34);
        sparseIntArray.put(2131558705, 35);
        sparseIntArray.put(2131558706, 36);
        sparseIntArray.put(2131558721, 37);
        sparseIntArray.put(2131558724, 38);
        sparseIntArray.put(2131558725, 39);
        sparseIntArray.put(2131558760, 40);
        sparseIntArray.put(2131558761, 41);
        sparseIntArray.put(2131558840, 42);
        sparseIntArray.put(2131558841, 43);
        // This is the highest code, 44, which matches the last case of the switch. A new layout
        // needs a new code here, a new case in getDataBinder, and its tag in InnerLayoutIdLookup.
        // Without all three, lookups for that layout give null or throw.
        sparseIntArray.put(2131558842, 44);
    }

    /**
     * A new list is built on each call, and it holds ten mapper instances. The data binding
     * library uses this list to find bindings for layouts defined in the other modules.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(10);
        // The library's own base-adapters mapper is listed first, ahead of the module mappers.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zoho.common.DataBinderMapperImpl());
        arrayList.add(new com.zoho.contract.DataBinderMapperImpl());
        arrayList.add(new com.zoho.contractactivity.DataBinderMapperImpl());
        arrayList.add(new com.zoho.contracts.networks.DataBinderMapperImpl());
        arrayList.add(new com.zoho.contracts.notification.DataBinderMapperImpl());
        arrayList.add(new com.zoho.counterparties.DataBinderMapperImpl());
        arrayList.add(new com.zoho.resource.DataBinderMapperImpl());
        arrayList.add(new com.zoho.settings.DataBinderMapperImpl());
        arrayList.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for a layout that has a single root view. The layoutId comes from the
     * library, and the view is the inflated root, which carries the tag written by data binding
     * layout processing.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A SparseIntArray lookup, which gives 0 when layoutId is not one of the 44 keys in
        // layoutCodes.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // An unknown id gives null before the view is touched, so this method never throws for
        // another module's layout, even when its view has no tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only after the id is known to be this module's. A null tag fails fast
        // with a RuntimeException. A tag that is present but wrong gets the more specific
        // IllegalArgumentException in its case.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string. The literal's equals is called on the tag, so
        // a tag that is not a String, or is a String with different text, falls through to that
        // case's throw and is never cast.
        switch (localizedLayoutId) {
            case 1:
                // Worked trace: the layout id 2131558432 gives code 1, and a root tagged
                // "layout/activities_filter1_0" gives a new ObligationsBindingImpl. Any other tag
                // on that root throws, and the message shows the bad tag.
                if ("layout/activities_filter1_0".equals(tag)) {
                    return new ObligationsBindingImpl(component, view);
                }
                // The message names the layout without its "layout/" prefix and "_0" suffix.
                // String concatenation prints the tag through its toString.
                throw new IllegalArgumentException("The tag for activities_filter1 is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_access_denied_error_0".equals(tag)) {
                  // The binding class here need not share the layout's name. The tag string
                  // decides whether a case succeeds, and the class only says what gets built.
                  return new ErrorToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_access_denied_error is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_calendar_detail_0".equals(tag)) {
                  return new ProgressBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_calendar_detail is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_main_0".equals(tag)) {
                  return new NavigationDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_splash_0".equals(tag)) {
                  // Every successful case passes the component and the view in this same order,
                  // and builds a fresh binding each time. No binding is cached or reused across
                  // calls.
                  return new ImageHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 6:
                if ("layout/buy_sell_layout_0".equals(tag)) {
                    return new TextPairLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for buy_sell_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/calendar_nav_layout_0".equals(tag)) {
                    return new CalendarViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_nav_layout is invalid. Received: " + tag);
            case 8:
                if ("layout/calendar_year_nav_layout_0".equals(tag)) {
                  return new ItemSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for calendar_year_nav_layout is invalid. Received: " + tag);
            case 9:
                // The tag check in each case is the same. Only the constructed type and its own
                // view mapping differ.
                if ("layout/content_main_0".equals(tag)) {
                    // The binding maps the views itself: it wraps the ViewStub in its proxy and
                    // checks the included toolbar's required children.
                    return new BottomNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
            case 10:
                if ("layout/contract_status_shimmer_0".equals(tag)) {
                  return new DashboardGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contract_status_shimmer is invalid. Received: " + tag);
            case 11:
                if ("layout/contracts_activiy_legend_items_0".equals(tag)) {
                    return new StatusBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contracts_activiy_legend_items is invalid. Received: " + tag);
            case 12:
                if ("layout/filter_applied_0".equals(tag)) {
                  return new ContractsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_applied is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_calendar_0".equals(tag)) {
                  return new CalendarScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_contracts_0".equals(tag)) {
                    // Slots 3 and 4 are included layouts returned as bindings; the binding maps
                    // the views itself.
                    return new ContractListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contracts is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                  // This case and case 39 build different DashboardCardBinding classes, so two
                  // layouts with similar names do not share a binding type.
                  return new DashboardCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_event_0".equals(tag)) {
                  return new TabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_event_month_0".equals(tag)) {
                  return new CalendarNavWithEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_month is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_event_quarter_0".equals(tag)) {
                  return new CalendarYearNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_quarter is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_event_week_0".equals(tag)) {
                  return new CalendarNavBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_week is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_overview_0".equals(tag)) {
                    return new ContractsDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
            case 21:
                if ("layout/layout_activities_empty_item_0".equals(tag)) {
                  return new ItemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_activities_empty_item is invalid. Received: " + tag);
            case 22:
                if ("layout/layout_board_contracts_box_0".equals(tag)) {
                  // Cases 22 and 23 differ only in the tag they accept and the binding they build.
                  // Their ids sit next to each other in layoutCodes, at 2131558684 and 2131558685.
                  return new ContractCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_board_contracts_box is invalid. Received: " + tag);
            case 23:
                if ("layout/layout_board_contracts_by_status_0".equals(tag)) {
                  return new DashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_board_contracts_by_status is invalid. Received: " + tag);
            case 24:
                if ("layout/layout_calendar_empty_item_0".equals(tag)) {
                  return new EmptyStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_empty_item is invalid. Received: " + tag);
            case 25:
                if ("layout/layout_calendar_event_name_0".equals(tag)) {
                  return new CalendarEventBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_event_name is invalid. Received: " + tag);
            case 26:
                if ("layout/layout_calendar_rec_view_item_0".equals(tag)) {
                    return new CalendarEventDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_rec_view_item is invalid. Received: " + tag);
            case 27:
                if ("layout/layout_calendar_reminder_item_0".equals(tag)) {
                    return new CalendarEventBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_reminder_item is invalid. Received: " + tag);
            case 28:
                if ("layout/layout_calendar_schedule_item_0".equals(tag)) {
                    return new CalendarEventDetailBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_schedule_item is invalid. Received: " + tag);
            case 29:
                if ("layout/layout_calendar_schedule_row_item_0".equals(tag)) {
                    // The view comes before the component in the field constructor; this one maps
                    // the slots itself.
                    return new ItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_calendar_schedule_row_item is invalid. Received: " + tag);
            case 30:
                if ("layout/layout_chart_with_custom_legend_0".equals(tag)) {
                  return new ContractChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chart_with_custom_legend is invalid. Received: " + tag);
            case 31:
                if ("layout/layout_contract_list_item_0".equals(tag)) {
                  return new ContractItemDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_contract_list_item is invalid. Received: " + tag);
            case 32:
                if ("layout/layout_counterparty_list_holder_0".equals(tag)) {
                  return new EmptyStateBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_counterparty_list_holder is invalid. Received: " + tag);
            case 33:
                if ("layout/layout_dashboard_chart_container_0".equals(tag)) {
                  return new ChartCardContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_chart_container is invalid. Received: " + tag);
            case 34:
                if ("layout/layout_dashboard_line_chart_container_with_legend_0".equals(tag)) {
                  return new ContractsActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_line_chart_container_with_legend is invalid. Received: " + tag);
            case 35:
                if ("layout/layout_dashboard_total_contractchart_container_0".equals(tag)) {
                  return new ChartContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_total_contractchart_container is invalid. Received: " + tag);
            case 36:
                if ("layout/layout_dashboard_total_contractchart_container1_0".equals(tag)) {
                    // This case and case 35 match tags that differ only by the "1" before "_0".
                    // The whole strings are compared, so neither tag can satisfy the other case.
                    return new DashBoardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_total_contractchart_container1 is invalid. Received: " + tag);
            case 37:
                if ("layout/layout_no_internet_0".equals(tag)) {
                  return new EmptyStateBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
            case 38:
                if ("layout/layout_pending_contracts_0".equals(tag)) {
                  return new PendingContractsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pending_contracts is invalid. Received: " + tag);
            case 39:
                if ("layout/layout_pending_contracts_box_0".equals(tag)) {
                  return new DashboardCardBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pending_contracts_box is invalid. Received: " + tag);
            case 40:
                if ("layout/layout_upcoming_renewals_0".equals(tag)) {
                    return new UpcomingRenewalsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upcoming_renewals is invalid. Received: " + tag);
            case 41:
                if ("layout/layout_upcoming_renewals_box_0".equals(tag)) {
                  return new RenewalItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upcoming_renewals_box is invalid. Received: " + tag);
            case 42:
                if ("layout/nav_drawer_items_0".equals(tag)) {
                    return new DashboardDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_drawer_items is invalid. Received: " + tag);
            case 43:
                if ("layout/nav_drawer_org_name_header_0".equals(tag)) {
                  return new CalendarTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_drawer_org_name_header is invalid. Received: " + tag);
            case 44:
                if ("layout/nav_drawer_profile_header_0".equals(tag)) {
                  return new EventItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_drawer_profile_header is invalid. Received: " + tag);
            // This branch is reached only if layoutCodes holds a code above 44 with no case. In
            // that situation it returns null, matching the handling of an unknown id.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null before any lookup, so views[0] is never read out of bounds.
        if (views.length == 0) {
            return null;
        }
        // The same table lookup as the single-view overload. A value of 0 means the id is not this
        // module's.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // For a known id, only the presence of a tag on the first view is checked. A null tag
        // throws, and any other tag does not change the result.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload gives no binding for any
        // layout of this module.
        return null;
    }

    /**
     * Converts a tag string back into a layout id through InnerLayoutIdLookup. It returns 0 as
     * "not found", the same sentinel layoutCodes uses for absent keys.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched. InnerLayoutIdLookup is therefore not
        // initialized until a non-null tag arrives.
        if (tag == null) {
            return 0;
        }
        // Using the nested class here is its first access, which triggers its static block, and
        // the Java runtime runs that block once.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An absent tag gives a null Integer, which maps to 0 here. Unboxing it directly would
        // throw a NullPointerException. For example, "layout/fragment_overview_0" gives
        // 2131558638, and any unlisted string gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The SparseArray gives null for any id it does not hold, so only 0 maps to a name, "_all",
     * and every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A static nested holder, so its table is built only when convertBrIdToString first runs. Its
     * single entry fills the capacity of 1 exactly.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The inverse of layoutCodes keys: each tag maps to the layout id that layoutCodes turns into
     * the code whose case accepts that same tag. The requested capacity of 44 rounds up to a table
     * of 64, so with the default load factor all 44 entries fit without a resize.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

        static {
            // Round trip: this tag gives 2131558432, layoutCodes turns that into code 1, and case
            // 1 accepts exactly this tag. Changing a tag here without changing its case breaks
            // that chain, and getDataBinder then throws for views carrying the new tag.
            sKeys.put("layout/activities_filter1_0", 2131558432);
            sKeys.put("layout/activity_access_denied_error_0", 2131558433);
            sKeys.put("layout/activity_calendar_detail_0", 2131558440);
            sKeys.put("layout/activity_main_0", 2131558451);
            sKeys.put("layout/activity_splash_0", 2131558463);
            sKeys.put("layout/buy_sell_layout_0", 2131558534);
            sKeys.put("layout/calendar_nav_layout_0", 2131558535);
            sKeys.put("layout/calendar_year_nav_layout_0", 2131558536);
            sKeys.put("layout/content_main_0", 2131558546);
            sKeys.put("layout/contract_status_shimmer_0", 2131558549);
            sKeys.put("layout/contracts_activiy_legend_items_0", 2131558550);
            sKeys.put("layout/filter_applied_0", 2131558592);
            sKeys.put("layout/fragment_calendar_0", 2131558614);
            sKeys.put("layout/fragment_contracts_0", 2131558618);
            sKeys.put("layout/fragment_dashboard_0", 2131558622);
            sKeys.put("layout/fragment_event_0", 2131558624);
            sKeys.put("layout/fragment_event_month_0", 2131558625);
            sKeys.put("layout/fragment_event_quarter_0", 2131558626);
            sKeys.put("layout/fragment_event_week_0", 2131558627);
            sKeys.put("layout/fragment_overview_0", 2131558638);
            sKeys.put("layout/layout_activities_empty_item_0", 2131558679);
            sKeys.put("layout/layout_board_contracts_box_0", 2131558684);
            sKeys.put("layout/layout_board_contracts_by_status_0", 2131558685);
            sKeys.put("layout/layout_calendar_empty_item_0", 2131558688);
            sKeys.put("layout/layout_calendar_event_name_0", 2131558689);
            sKeys.put("layout/layout_calendar_rec_view_item_0", 2131558690);
            sKeys.put("layout/layout_calendar_reminder_item_0", 2131558691);
            sKeys.put("layout/layout_calendar_schedule_item_0", 2131558692);
            sKeys.put("layout/layout_calendar_schedule_row_item_0", 2131558693);
            sKeys.put("layout/layout_chart_with_custom_legend_0", 2131558694);
            sKeys.put("layout/layout_contract_list_item_0", 2131558698);
            sKeys.put("layout/layout_counterparty_list_holder_0", 2131558701);
            sKeys.put("layout/layout_dashboard_chart_container_0", 2131558703);
            sKeys.put("layout/layout_dashboard_line_chart_container_with_legend_0", 2131558704);
            sKeys.put("layout/layout_dashboard_total_contractchart_container_0", 2131558705);
            sKeys.put("layout/layout_dashboard_total_contractchart_container1_0", 2131558706);
            sKeys.put("layout/layout_no_internet_0", 2131558721);
            sKeys.put("layout/layout_pending_contracts_0", 2131558724);
            sKeys.put("layout/layout_pending_contracts_box_0", 2131558725);
            sKeys.put("layout/layout_upcoming_renewals_0", 2131558760);
            sKeys.put("layout/layout_upcoming_renewals_box_0", 2131558761);
            sKeys.put("layout/nav_drawer_items_0", 2131558840);
            sKeys.put("layout/nav_drawer_org_name_header_0", 2131558841);
            // The last of the 44 tags, matching code 44 in layoutCodes and case 44 in
            // getDataBinder. The HashMap does not require the same order, but keeping it makes the
            // three lists easy to check against each other.
            sKeys.put("layout/nav_drawer_profile_header_0", 2131558842);
        }
    }
}
