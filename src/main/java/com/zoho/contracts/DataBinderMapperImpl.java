package com.zoho.contracts;

import app.databinding2.ActivityBinding;

import android.util.SparseIntArray;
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
import java.util.List;

import androidx.viewbinding.ViewBindings;

/**
 * This class maps this module's layout resource ids to ViewDataBinding instances. An id is first
 * translated through layoutCodes to a case number. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before a binding is built, so a view from a different layout
 * throws instead of being bound to the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids. Values run from 1 to 44 with no gaps and select a case in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 means "not one of these
     * layouts", and no entry may map to 0 or a negative value. Adding a layout takes both a put
     * here and a matching case below. An entry without a case falls to the default branch and
     * yields null.
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The initial capacity of 44 equals the number of puts below, so the array is sized for
        // every entry from the start.
        SparseIntArray sparseIntArray = new SparseIntArray(44);
        layoutCodes = sparseIntArray;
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
        sparseIntArray.put(2131558842, 44);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below. Each entry handles layouts
        // outside layoutCodes. This class answers only for its own ids.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(10);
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

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in layoutCodes yields 0, and the method returns null without touching the
        // view. A view from some other layout therefore never reaches the tag check or throws
        // here.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only once the id is known to belong to this mapper. A root view with no
        // tag at all cannot be matched to a layout and throws RuntimeException. A tag of the wrong
        // value throws IllegalArgumentException in the case instead.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every case follows the same order. First it compares the tag, then it maps the views,
        // builds the binding, marks it dirty, clears the view tags, attaches the binding to the
        // root and calls invalidateAll. On a mismatch it throws, naming the layout and the tag
        // received. The literal is on the left of equals, so a tag that is not a String simply
        // fails the match.
        switch (localizedLayoutId) {
            case 1:
                // Bindings built from just the component and the view get no mapping, flag setting
                // or tag clearing in this method.
                if ("layout/activities_filter1_0".equals(tag)) {
                    return new ObligationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activities_filter1 is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_access_denied_error_0".equals(tag)) {
                    // mapBindings fills an array with as many slots as the count argument, here 3,
                    // and the code reads slots 0 to 2. The count must cover the highest index read
                    // below, or the array access fails. Slot 0 is the layout's root container in
                    // every case.
                    Object[] items = ViewDataBinding.mapBindings(component, view, 3, null, ErrorToolbarBindingImpl.sViewsWithIds);
                    ErrorToolbarBindingImpl _binding = new ErrorToolbarBindingImpl(component, view, (CustomErrorLayout) items[2], (Toolbar) items[1]);
                    // -1L sets every bit of the 64-bit dirty mask, so each bound field starts out
                    // marked as changed.
                    _binding.dirtyFlags = -1L;
                    ((ConstraintLayout) items[0]).setTag(null);
                    // This attaches the binding to the root view. Other cases do the same with
                    // view.setTag(2131362427, binding) instead. Whatever reads the binding back
                    // from a root has to match the method used for that layout.
                    _binding.setRootTag(view);
                    // invalidateAll comes last, after every field, parent link and tag is set, so
                    // it acts on a fully built binding.
                    _binding.invalidateAll();
                    return _binding;
                }
                throw new IllegalArgumentException("The tag for activity_access_denied_error is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_calendar_detail_0".equals(tag)) {
                    // Slot 2 holds an included layout that is bound as a view binding. It is not
                    // listed in an INCLUDES table, so it comes back as a plain view.
                    Object[] items2 = ViewDataBinding.mapBindings(component, view, 5, null, ProgressBarBindingImpl.sViewsWithIds);
                    LinearLayout linearLayout4 = (LinearLayout) items2[4];
                    ProgressBar progressBar1 = (ProgressBar) items2[1];
                    ScrollView scrollView3 = (ScrollView) items2[3];
                    // The included layout is bound as a plain view binding
                    if (items2[2] != null) {
                        // The returned view binding is not kept. The call runs only when the
                        // include slot is filled, so an absent include is skipped.
                        ActivityBinding.bind((View) items2[2]);
                    }
                    ProgressBarBindingImpl _binding2 = new ProgressBarBindingImpl(component, view, progressBar1);
                    _binding2.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items2[0]).setTag(null);
                    // The progress bar is cleared through its field after the root, which has no
                    // field, is cleared through the array.
                    _binding2.progressBar.setTag(null);
                    _binding2.setRootTag(view);
                    _binding2.invalidateAll();
                    return _binding2;
                }
                throw new IllegalArgumentException("The tag for activity_calendar_detail is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_main_0".equals(tag)) {
                    // The INCLUDES table marks which slots hold included layouts. Those slots come
                    // back as ViewDataBinding objects, here slots 2 and 3, while the rest come
                    // back as views. The constructor casts depend on this split.
                    Object[] items3 = ViewDataBinding.mapBindings(component, view, 5, NavigationDrawerBindingImpl.INCLUDES, NavigationDrawerBindingImpl.sViewsWithIds);
                    NavigationDrawerBindingImpl _binding3 = new NavigationDrawerBindingImpl(component, view, (MainNavigationBinding) items3[2], (DrawerLayout) items3[0], (DashboardDrawerBaseBinding) items3[3], (LinearLayout) items3[1], (NavigationView) items3[4]);
                    _binding3.dirtyFlags = -1L;
                    // An include slot may be null in the mapped array, so each parent link is
                    // guarded. mContainingBinding ties the included binding to this one.
                    if (_binding3.mainNavigationInclude != null) {
                        _binding3.mainNavigationInclude.mContainingBinding = _binding3;
                    }
                    _binding3.contentLayout.setTag(null);
                    if (_binding3.drawerBaseInclude != null) {
                        _binding3.drawerBaseInclude.mContainingBinding = _binding3;
                    }
                    _binding3.navigationView.setTag(null);
                    // The binding is stored under tag key 2131362427 rather than through
                    // setRootTag, the same key used by cases 10, 12, 15, 22, 23, 25, 30 and 33 to
                    // 39.
                    view.setTag(2131362427, _binding3);
                    _binding3.invalidateAll();
                    return _binding3;
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_splash_0".equals(tag)) {
                    Object[] items4 = ViewDataBinding.mapBindings(component, view, 3, null, ImageHeaderBinding.viewIdIndex);
                    ShellImageView image1 = (ShellImageView) items4[1];
                    MaterialButton button2 = (MaterialButton) items4[2];
                    ImageHeaderBinding _binding4 = new ImageHeaderBinding(component, view, image1);
                    _binding4.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items4[0]).setTag(null);
                    _binding4.setRootTag(view);
                    _binding4.invalidateAll();
                    return _binding4;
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
                    Object[] items5 = ViewDataBinding.mapBindings(component, view, 3, null, ItemSummaryBinding.ITEM_IDS);
                    View view2 = (View) items5[2];
                    Spinner spinner1 = (Spinner) items5[1];
                    ItemSummaryBinding _binding5 = new ItemSummaryBinding(component, view, 0);
                    _binding5.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items5[0]).setTag(null);
                    _binding5.setRootTag(view);
                    _binding5.invalidateAll();
                    return _binding5;
                }
                throw new IllegalArgumentException("The tag for calendar_year_nav_layout is invalid. Received: " + tag);
            case 9:
                if ("layout/content_main_0".equals(tag)) {
                    Object[] items6 = ViewDataBinding.mapBindings(component, view, 6, null, BottomNavBinding.VIEW_ID_TO_INDEX);
                    BottomNavigationView bottomNavigation5 = (BottomNavigationView) items6[5];
                    FrameLayout frameLayout4 = (FrameLayout) items6[4];
                    ViewStub stub1 = (ViewStub) items6[1];
                    // The ViewStub is wrapped in a ViewStubProxy before the binding exists,
                    // because the BottomNavBinding constructor takes the proxy and not the raw
                    // stub. The listener is installed on the stub itself so the proxy hears about
                    // inflation whenever it happens.
                    ViewStubProxy newViewStubProxy = new ViewStubProxy();
                    ViewStubProxy.a listener = new ViewStubProxy.a(newViewStubProxy);
                    newViewStubProxy.mViewStub = stub1;
                    stub1.setOnInflateListener(listener);
                    CustomErrorLayout errorLayout3 = (CustomErrorLayout) items6[3];
                    // The included toolbar layout is bound as a plain view binding; both child views are required
                    if (items6[2] != null) {
                        View toolbarRoot = (View) items6[2];
                        // This labelled block breaks out only when both required children are
                        // found. Any failed lookup falls through to the throw below. missingId
                        // always holds the id of the first child that was not found. If the
                        // Toolbar is present and the Spinner is missing, the message names
                        // 2131364172. If the Toolbar is missing, it names 2131364162, and the
                        // Spinner is never looked up.
                        bindToolbar: {
                            int missingId = 2131364162;
                            if ((Toolbar) ViewBindings.findChildViewById(toolbarRoot, 2131364162) != null) {
                                // missingId moves to the Spinner id only after the Toolbar lookup
                                // succeeds. The message therefore never blames the Spinner when
                                // the Toolbar itself is absent.
                                missingId = 2131364172;
                                if ((Spinner) ViewBindings.findChildViewById(toolbarRoot, 2131364172) != null) {
                                    ConstraintLayout toolbarLayout = (ConstraintLayout) toolbarRoot;
                                    break bindToolbar;
                                }
                            }
                            // getResourceName turns the numeric id into its resource name for the
                            // message. The exception type is NullPointerException, not
                            // IllegalArgumentException, so callers that catch the tag-mismatch
                            // errors will not catch this one.
                            throw new NullPointerException("Missing required view with ID: ".concat(toolbarRoot.getResources().getResourceName(missingId)));
                        }
                    }
                    BottomNavBinding _binding6 = new BottomNavBinding(component, view, bottomNavigation5, frameLayout4, newViewStubProxy, errorLayout3);
                    _binding6.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items6[0]).setTag(null);
                    // The proxy gets its parent link only after construction, because the binding
                    // did not exist yet when the proxy was created above.
                    _binding6.viewStubHolder.mContainingBinding = _binding6;
                    _binding6.setRootTag(view);
                    _binding6.invalidateAll();
                    return _binding6;
                }
                throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
            case 10:
                if ("layout/contract_status_shimmer_0".equals(tag)) {
                    // Twenty slots cover the indices 0 to 19 read below. Only the root in slot 0
                    // reaches the binding constructor.
                    Object[] items7 = ViewDataBinding.mapBindings(component, view, 20, null, DashboardGridBinding.VIEW_IDS);
                    View placeholder8 = (View) items7[8];
                    View placeholder5 = (View) items7[5];
                    View placeholder14 = (View) items7[14];
                    Spinner spinner3 = (Spinner) items7[3];
                    Spinner spinner12 = (Spinner) items7[12];
                    Spinner spinner18 = (Spinner) items7[18];
                    Spinner spinner2 = (Spinner) items7[2];
                    Spinner spinner11 = (Spinner) items7[11];
                    Spinner spinner17 = (Spinner) items7[17];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items7[0];
                    View placeholder9 = (View) items7[9];
                    View placeholder4 = (View) items7[4];
                    View placeholder13 = (View) items7[13];
                    View placeholder19 = (View) items7[19];
                    View placeholder6 = (View) items7[6];
                    View placeholder15 = (View) items7[15];
                    View placeholder7 = (View) items7[7];
                    ShellTextView text1 = (ShellTextView) items7[1];
                    ShellTextView text10 = (ShellTextView) items7[10];
                    ShellTextView text16 = (ShellTextView) items7[16];
                    DashboardGridBinding _binding7 = new DashboardGridBinding(component, view, rootLayout);
                    _binding7.dirtyFlags = -1L;
                    // The root is reached through the binding's field here, not through the array.
                    _binding7.rootContainer.setTag(null);
                    view.setTag(2131362427, _binding7);
                    _binding7.invalidateAll();
                    return _binding7;
                }
                throw new IllegalArgumentException("The tag for contract_status_shimmer is invalid. Received: " + tag);
            case 11:
                if ("layout/contracts_activiy_legend_items_0".equals(tag)) {
                    return new StatusBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contracts_activiy_legend_items is invalid. Received: " + tag);
            case 12:
                if ("layout/filter_applied_0".equals(tag)) {
                    Object[] items8 = ViewDataBinding.mapBindings(component, view, 4, null, ContractsHeaderBinding.VIEW_ID_MAP);
                    ShellTextView text3 = (ShellTextView) items8[3];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items8[0];
                    ShellTextView text1 = (ShellTextView) items8[1];
                    ShellTextView text2 = (ShellTextView) items8[2];
                    ContractsHeaderBinding _binding8 = new ContractsHeaderBinding(component, view, rootLayout);
                    _binding8.dirtyFlags = -1L;
                    _binding8.rootContainer.setTag(null);
                    view.setTag(2131362427, _binding8);
                    _binding8.invalidateAll();
                    return _binding8;
                }
                throw new IllegalArgumentException("The tag for filter_applied is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_calendar_0".equals(tag)) {
                    Object[] items9 = ViewDataBinding.mapBindings(component, view, 11, CalendarScreenBindingImpl.INCLUDES, CalendarScreenBindingImpl.VIEW_ID_MAP);
                    View view10 = (View) items9[10];
                    // Arguments follow the constructor's order, not the slot order. Slot 0, the
                    // SwipeRefreshLayout, is the fifth argument, and slot 7, an include, is the
                    // second. Renumbering slots means rechecking every position here.
                    CalendarScreenBindingImpl _binding9 = new CalendarScreenBindingImpl(component, view, (Group) items9[4], (CalendarBinding) items9[7], (ProgressBar) items9[6], (CompactCalendarView) items9[9], (SwipeRefreshLayout) items9[0], (CustomErrorLayout) items9[5], (ShellRecyclerView) items9[3], (ShellTextView) items9[2], (EmptyStateBinding) items9[8]);
                    _binding9.dirtyFlags = -1L;
                    _binding9.group.setTag(null);
                    if (_binding9.calendarNavInclude != null) {
                        _binding9.calendarNavInclude.mContainingBinding = _binding9;
                    }
                    _binding9.calendarView.setTag(null);
                    _binding9.swipeRefresh.setTag(null);
                    _binding9.errorLayout.setTag(null);
                    _binding9.recyclerView.setTag(null);
                    _binding9.titleText.setTag(null);
                    ((ShellConstraintLayout) items9[1]).setTag(null);
                    if (_binding9.emptyStateInclude != null) {
                        _binding9.emptyStateInclude.mContainingBinding = _binding9;
                    }
                    _binding9.setRootTag(view);
                    _binding9.invalidateAll();
                    return _binding9;
                }
                throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_contracts_0".equals(tag)) {
                    // Slots 3 and 4 are included layouts returned as bindings. The rest are views.
                    Object[] items10 = ViewDataBinding.mapBindings(component, view, 6, ContractListBinding.INCLUDES, ContractListBinding.SPARSE_VIEW_INDICES);
                    ShellRecyclerView recyclerView1 = (ShellRecyclerView) items10[1];
                    ToolbarBinding toolbarBinding3 = (ToolbarBinding) items10[3];
                    ItemTitleBinding titleBinding4 = (ItemTitleBinding) items10[4];
                    ProgressBar progressBar2 = (ProgressBar) items10[2];
                    SearchView searchView5 = (SearchView) items10[5];
                    ContractListBinding _binding10 = new ContractListBinding(component, view, recyclerView1, toolbarBinding3, titleBinding4, progressBar2);
                    _binding10.dirtyFlags = -1L;
                    // The field is cleared before the include links. The order of clears and links
                    // here does not depend on one another.
                    _binding10.rootContainer.setTag(null);
                    if (_binding10.toolbarInclude != null) {
                        _binding10.toolbarInclude.mContainingBinding = _binding10;
                    }
                    ((ShellConstraintLayout) items10[0]).setTag(null);
                    if (_binding10.titleInclude != null) {
                        _binding10.titleInclude.mContainingBinding = _binding10;
                    }
                    _binding10.contractsContainer.setTag(null);
                    _binding10.setRootTag(view);
                    _binding10.invalidateAll();
                    return _binding10;
                }
                throw new IllegalArgumentException("The tag for fragment_contracts is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    // With null includes and a null id table and a count of 1, only the root in
                    // slot 0 is mapped and passed on.
                    Object[] items11 = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    DashboardCardBindingImpl _binding11 = new DashboardCardBindingImpl(component, view, (FrameLayout) items11[0]);
                    _binding11.dirtyFlags = -1L;
                    _binding11.cardContainer.setTag(null);
                    view.setTag(2131362427, _binding11);
                    _binding11.invalidateAll();
                    return _binding11;
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_event_0".equals(tag)) {
                    // Slot 0 is the root, and slots 1 and 2 are the tab and pager views passed to
                    // the constructor.
                    Object[] items12 = ViewDataBinding.mapBindings(component, view, 3, null, TabsBindingImpl.viewIdsToIndex);
                    TabsBindingImpl _binding12 = new TabsBindingImpl(component, view, (TabLayout) items12[1], (ViewPager2) items12[2]);
                    _binding12.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items12[0]).setTag(null);
                    _binding12.setRootTag(view);
                    _binding12.invalidateAll();
                    return _binding12;
                }
                throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_event_month_0".equals(tag)) {
                    // The id table is null here while the includes table is not. The code still
                    // reads slots 0 to 6, so the count of 7 must stay in step with them.
                    Object[] items13 = ViewDataBinding.mapBindings(component, view, 7, CalendarNavWithEmptyBinding.includes, null);
                    CalendarNavWithEmptyBinding _binding13 = new CalendarNavWithEmptyBinding(component, view, (CalendarBinding) items13[5], (ProgressBar) items13[4], (CustomErrorLayout) items13[3], (ShellRecyclerView) items13[2], (SwipeRefreshLayout) items13[0], (EmptyStateBinding) items13[6]);
                    _binding13.dirtyFlags = -1L;
                    if (_binding13.calendarNavInclude != null) {
                        _binding13.calendarNavInclude.mContainingBinding = _binding13;
                    }
                    _binding13.contentLayout.setTag(null);
                    _binding13.errorLayout.setTag(null);
                    _binding13.recyclerView.setTag(null);
                    ((ShellConstraintLayout) items13[1]).setTag(null);
                    _binding13.swipeRefresh.setTag(null);
                    if (_binding13.emptyStateInclude != null) {
                        _binding13.emptyStateInclude.mContainingBinding = _binding13;
                    }
                    _binding13.setRootTag(view);
                    _binding13.invalidateAll();
                    return _binding13;
                }
                throw new IllegalArgumentException("The tag for fragment_event_month is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_event_quarter_0".equals(tag)) {
                    Object[] items14 = ViewDataBinding.mapBindings(component, view, 7, CalendarYearNavBinding.includes, CalendarYearNavBinding.viewIdToIndex);
                    // Only slot 4 is an include. Slots 5 and 6 are cast from the array and passed
                    // as views.
                    CalendarYearNavBinding _binding14 = new CalendarYearNavBinding(component, view, (BaseBinding) items14[4], (ProgressBar) items14[3], (CustomErrorLayout) items14[2], (LinearLayout) items14[6], (SwipeRefreshLayout) items14[0], (ScrollView) items14[5]);
                    _binding14.dirtyFlags = -1L;
                    if (_binding14.baseInclude != null) {
                        _binding14.baseInclude.mContainingBinding = _binding14;
                    }
                    _binding14.progressBar.setTag(null);
                    _binding14.errorLayout.setTag(null);
                    ((ShellConstraintLayout) items14[1]).setTag(null);
                    _binding14.scrollView.setTag(null);
                    _binding14.setRootTag(view);
                    _binding14.invalidateAll();
                    return _binding14;
                }
                throw new IllegalArgumentException("The tag for fragment_event_quarter is invalid. Received: " + tag);
            case 19:
                if ("layout/fragment_event_week_0".equals(tag)) {
                    Object[] items15 = ViewDataBinding.mapBindings(component, view, 7, CalendarNavBinding.includes, CalendarNavBinding.viewIdToIndex);
                    // Slot 4 is the only include, linked through calendarInclude below.
                    CalendarNavBinding _binding15 = new CalendarNavBinding(component, view, (CalendarBinding) items15[4], (ProgressBar) items15[3], (CustomErrorLayout) items15[2], (LinearLayout) items15[6], (ScrollView) items15[5], (SwipeRefreshLayout) items15[0]);
                    _binding15.dirtyFlags = -1L;
                    if (_binding15.calendarInclude != null) {
                        _binding15.calendarInclude.mContainingBinding = _binding15;
                    }
                    _binding15.progressBar.setTag(null);
                    _binding15.errorLayout.setTag(null);
                    ((ShellConstraintLayout) items15[1]).setTag(null);
                    _binding15.swipeRefresh.setTag(null);
                    _binding15.setRootTag(view);
                    _binding15.invalidateAll();
                    return _binding15;
                }
                throw new IllegalArgumentException("The tag for fragment_event_week is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_overview_0".equals(tag)) {
                    return new ContractsDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
            case 21:
                if ("layout/layout_activities_empty_item_0".equals(tag)) {
                    Object[] items16 = ViewDataBinding.mapBindings(component, view, 2, null, null);
                    ItemTitleBindingImpl _binding16 = new ItemTitleBindingImpl(component, view, (ShellTextView) items16[1]);
                    _binding16.dirtyFlags = -1L;
                    _binding16.titleView.setTag(null);
                    ((ShellConstraintLayout) items16[0]).setTag(null);
                    _binding16.setRootTag(view);
                    _binding16.invalidateAll();
                    return _binding16;
                }
                throw new IllegalArgumentException("The tag for layout_activities_empty_item is invalid. Received: " + tag);
            case 22:
                if ("layout/layout_board_contracts_box_0".equals(tag)) {
                    Object[] items17 = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    // This constructor takes the view before the component. ItemDetailBinding,
                    // DashboardCardBindingImpl2 and RenewalItemBindingImpl use the same order,
                    // unlike the other bindings in this class.
                    ContractCardBindingImpl _binding17 = new ContractCardBindingImpl(view, component, (ShellConstraintLayout) items17[0], (ShellTextView) items17[2], (ShellTextView) items17[1]);
                    _binding17.dirtyFlags = -1L;
                    _binding17.container.setTag(null);
                    _binding17.countView.setTag(null);
                    _binding17.titleView.setTag(null);
                    view.setTag(2131362427, _binding17);
                    _binding17.invalidateAll();
                    return _binding17;
                }
                throw new IllegalArgumentException("The tag for layout_board_contracts_box is invalid. Received: " + tag);
            case 23:
                if ("layout/layout_board_contracts_by_status_0".equals(tag)) {
                    // The code reads slots 0 to 10. Slots 3 to 7 are included box layouts, and
                    // each one gets its parent link below.
                    Object[] items18 = ViewDataBinding.mapBindings(component, view, 11, DashboardBindingImpl.INCLUDES, DashboardBindingImpl.VIEWS_WITH_IDS);
                    ContractCardBinding box7 = (ContractCardBinding) items18[7];
                    ContractCardBinding box4 = (ContractCardBinding) items18[4];
                    Spinner spinner9 = (Spinner) items18[9];
                    Spinner spinner1 = (Spinner) items18[1];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items18[0];
                    View view10 = (View) items18[10];
                    ContractCardBinding box3 = (ContractCardBinding) items18[3];
                    DashBoardErrorComponent errorComponent2 = (DashBoardErrorComponent) items18[2];
                    ContractCardBinding box5 = (ContractCardBinding) items18[5];
                    ContractCardBinding box6 = (ContractCardBinding) items18[6];
                    ShellTextView text8 = (ShellTextView) items18[8];
                    DashboardBindingImpl _binding18 = new DashboardBindingImpl(component, view, box7, box4, spinner1, rootLayout, box3, errorComponent2, box5, box6);
                    _binding18.dirtyFlags = -1L;
                    if (_binding18.activeBox != null) {
                        _binding18.activeBox.mContainingBinding = _binding18;
                    }
                    if (_binding18.approvedBox != null) {
                        _binding18.approvedBox.mContainingBinding = _binding18;
                    }
                    _binding18.spinner.setTag(null);
                    _binding18.container.setTag(null);
                    if (_binding18.draftBox != null) {
                        _binding18.draftBox.mContainingBinding = _binding18;
                    }
                    _binding18.errorView.setTag(null);
                    if (_binding18.negotiatedBox != null) {
                        _binding18.negotiatedBox.mContainingBinding = _binding18;
                    }
                    if (_binding18.signedBox != null) {
                        _binding18.signedBox.mContainingBinding = _binding18;
                    }
                    view.setTag(2131362427, _binding18);
                    _binding18.invalidateAll();
                    return _binding18;
                }
                throw new IllegalArgumentException("The tag for layout_board_contracts_by_status is invalid. Received: " + tag);
            case 24:
                if ("layout/layout_calendar_empty_item_0".equals(tag)) {
                    Object[] items19 = ViewDataBinding.mapBindings(component, view, 3, null, EmptyStateBindingImpl.VIEWS_WITH_IDS);
                    View view1 = (View) items19[1];
                    EmptyStateBindingImpl _binding19 = new EmptyStateBindingImpl(component, view, (ShellTextView) items19[2]);
                    _binding19.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items19[0]).setTag(null);
                    _binding19.setRootTag(view);
                    _binding19.invalidateAll();
                    return _binding19;
                }
                throw new IllegalArgumentException("The tag for layout_calendar_empty_item is invalid. Received: " + tag);
            case 25:
                if ("layout/layout_calendar_event_name_0".equals(tag)) {
                    // A count of 1 maps just the root, which is also the binding's only view
                    // field.
                    Object[] items20 = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    CalendarEventBindingImpl _binding20 = new CalendarEventBindingImpl(component, view, (ShellTextView) items20[0]);
                    _binding20.dirtyFlags = -1L;
                    _binding20.nameView.setTag(null);
                    view.setTag(2131362427, _binding20);
                    _binding20.invalidateAll();
                    return _binding20;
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
                    Object[] items21 = ViewDataBinding.mapBindings(component, view, 5, null, ItemDetailBinding.SPARSE_VIEW_INDICES);
                    Barrier barrier4 = (Barrier) items21[4];
                    // The view comes before the component here as well. Slot 3 is passed before
                    // slot 2, so the argument order does not follow the slot numbers.
                    ItemDetailBinding _binding21 = new ItemDetailBinding(view, component, (ShellImageView) items21[1], (ShellTextView) items21[3], (ShellTextView) items21[2]);
                    _binding21.dirtyFlags = -1L;
                    _binding21.iconView.setTag(null);
                    _binding21.titleView.setTag(null);
                    _binding21.detailView.setTag(null);
                    ((ShellConstraintLayout) items21[0]).setTag(null);
                    _binding21.setRootTag(view);
                    _binding21.invalidateAll();
                    return _binding21;
                }
                throw new IllegalArgumentException("The tag for layout_calendar_schedule_row_item is invalid. Received: " + tag);
            case 30:
                if ("layout/layout_chart_with_custom_legend_0".equals(tag)) {
                    // The code reads fifteen slots, 0 to 14. Slots 6 to 9 are included legend
                    // layouts whose parent links are set after construction.
                    Object[] items22 = ViewDataBinding.mapBindings(component, view, 15, ContractChartBinding.includedLayouts, ContractChartBinding.viewIdIndex);
                    TextFieldBinding legend9 = (TextFieldBinding) items22[9];
                    ShellImageView icon3 = (ShellImageView) items22[3];
                    TextView subtitle4 = (TextView) items22[4];
                    ChartContainer chart1 = (ChartContainer) items22[1];
                    Spinner spinner12 = (Spinner) items22[12];
                    Spinner spinner11 = (Spinner) items22[11];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items22[0];
                    View view14 = (View) items22[14];
                    DashBoardErrorComponent errorComponent5 = (DashBoardErrorComponent) items22[5];
                    TextFieldBinding legend8 = (TextFieldBinding) items22[8];
                    FlexboxLayout flexbox2 = (FlexboxLayout) items22[2];
                    Barrier barrier13 = (Barrier) items22[13];
                    TextFieldBinding legend6 = (TextFieldBinding) items22[6];
                    TextFieldBinding legend7 = (TextFieldBinding) items22[7];
                    ShellTextView text10 = (ShellTextView) items22[10];
                    ContractChartBinding _binding22 = new ContractChartBinding(component, view, legend9, icon3, subtitle4, chart1, rootLayout, errorComponent5, legend8, flexbox2, legend6, legend7);
                    _binding22.dirtyFlags = -1L;
                    if (_binding22.headerInclude != null) {
                        _binding22.headerInclude.mContainingBinding = _binding22;
                    }
                    _binding22.iconView.setTag(null);
                    _binding22.subtitleView.setTag(null);
                    _binding22.chartContainer.setTag(null);
                    _binding22.rootContainer.setTag(null);
                    _binding22.errorComponent.setTag(null);
                    if (_binding22.legendInclude != null) {
                        _binding22.legendInclude.mContainingBinding = _binding22;
                    }
                    _binding22.flexLayout.setTag(null);
                    if (_binding22.footerInclude != null) {
                        _binding22.footerInclude.mContainingBinding = _binding22;
                    }
                    if (_binding22.extraInclude != null) {
                        _binding22.extraInclude.mContainingBinding = _binding22;
                    }
                    view.setTag(2131362427, _binding22);
                    _binding22.invalidateAll();
                    return _binding22;
                }
                throw new IllegalArgumentException("The tag for layout_chart_with_custom_legend is invalid. Received: " + tag);
            case 31:
                if ("layout/layout_contract_list_item_0".equals(tag)) {
                    Object[] items23 = ViewDataBinding.mapBindings(component, view, 4, null, ContractItemDetailBinding.viewIdIndex);
                    ShellTextView text2 = (ShellTextView) items23[2];
                    ShellTextView text1 = (ShellTextView) items23[1];
                    ShellTextView text3 = (ShellTextView) items23[3];
                    // Slot 2 is passed before slot 1. Keep this pairing if the layout's slots are
                    // renumbered.
                    ContractItemDetailBinding _binding23 = new ContractItemDetailBinding(component, view, text2, text1);
                    _binding23.dirtyFlags = -1L;
                    _binding23.nameView.setTag(null);
                    _binding23.modifiedView.setTag(null);
                    ((ShellConstraintLayout) items23[0]).setTag(null);
                    _binding23.setRootTag(view);
                    _binding23.invalidateAll();
                    return _binding23;
                }
                throw new IllegalArgumentException("The tag for layout_contract_list_item is invalid. Received: " + tag);
            case 32:
                if ("layout/layout_counterparty_list_holder_0".equals(tag)) {
                    Object[] items24 = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    EmptyStateBinding2 _binding24 = new EmptyStateBinding2(component, view, 0);
                    _binding24.dirtyFlags = -1L;
                    ((ConstraintLayout) items24[0]).setTag(null);
                    _binding24.setRootTag(view);
                    _binding24.invalidateAll();
                    return _binding24;
                }
                throw new IllegalArgumentException("The tag for layout_counterparty_list_holder is invalid. Received: " + tag);
            case 33:
                if ("layout/layout_dashboard_chart_container_0".equals(tag)) {
                    Object[] items25 = ViewDataBinding.mapBindings(component, view, 10, null, ChartCardContentBinding.viewIdIndex);
                    ShellImageView icon2 = (ShellImageView) items25[2];
                    TextView subtitle3 = (TextView) items25[3];
                    ChartContainer chart1 = (ChartContainer) items25[1];
                    Spinner spinner7 = (Spinner) items25[7];
                    Spinner spinner6 = (Spinner) items25[6];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items25[0];
                    View view9 = (View) items25[9];
                    DashBoardErrorComponent errorComponent4 = (DashBoardErrorComponent) items25[4];
                    Barrier barrier8 = (Barrier) items25[8];
                    ShellTextView text5 = (ShellTextView) items25[5];
                    ChartCardContentBinding _binding25 = new ChartCardContentBinding(component, view, icon2, subtitle3, chart1, rootLayout, errorComponent4);
                    _binding25.dirtyFlags = -1L;
                    _binding25.iconView.setTag(null);
                    _binding25.subtitleView.setTag(null);
                    _binding25.chartContainer.setTag(null);
                    _binding25.rootContainer.setTag(null);
                    _binding25.errorComponent.setTag(null);
                    view.setTag(2131362427, _binding25);
                    _binding25.invalidateAll();
                    return _binding25;
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_chart_container is invalid. Received: " + tag);
            case 34:
                if ("layout/layout_dashboard_line_chart_container_with_legend_0".equals(tag)) {
                    // The code reads nineteen slots, 0 to 18. Slots 4 to 11 are included legend
                    // layouts, linked to this binding through includeA to includeH below.
                    Object[] items26 = ViewDataBinding.mapBindings(component, view, 19, ContractsActivityBinding.INCLUDES, ContractsActivityBinding.VIEW_IDS);
                    TextFieldBinding legend8 = (TextFieldBinding) items26[8];
                    TextFieldBinding legend5 = (TextFieldBinding) items26[5];
                    ShellImageView icon2 = (ShellImageView) items26[2];
                    TextView subtitle16 = (TextView) items26[16];
                    ChartContainer chart15 = (ChartContainer) items26[15];
                    Spinner spinner13 = (Spinner) items26[13];
                    TextView label14 = (TextView) items26[14];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items26[0];
                    View view18 = (View) items26[18];
                    TextFieldBinding legend4 = (TextFieldBinding) items26[4];
                    DashBoardErrorComponent errorComponent3 = (DashBoardErrorComponent) items26[3];
                    TextFieldBinding legend10 = (TextFieldBinding) items26[10];
                    FlexboxLayout flexbox1 = (FlexboxLayout) items26[1];
                    Barrier barrier17 = (Barrier) items26[17];
                    TextFieldBinding legend6 = (TextFieldBinding) items26[6];
                    TextFieldBinding legend9 = (TextFieldBinding) items26[9];
                    TextFieldBinding legend7 = (TextFieldBinding) items26[7];
                    TextFieldBinding legend11 = (TextFieldBinding) items26[11];
                    ShellTextView text12 = (ShellTextView) items26[12];
                    ContractsActivityBinding _binding26 = new ContractsActivityBinding(component, view, legend8, legend5, icon2, rootLayout, legend4, errorComponent3, legend10, flexbox1, legend6, legend9, legend7, legend11);
                    _binding26.dirtyFlags = -1L;
                    if (_binding26.includeA != null) {
                        _binding26.includeA.mContainingBinding = _binding26;
                    }
                    if (_binding26.includeB != null) {
                        _binding26.includeB.mContainingBinding = _binding26;
                    }
                    _binding26.iconView.setTag(null);
                    _binding26.rootContainer.setTag(null);
                    if (_binding26.includeC != null) {
                        _binding26.includeC.mContainingBinding = _binding26;
                    }
                    _binding26.errorComponent.setTag(null);
                    if (_binding26.includeD != null) {
                        _binding26.includeD.mContainingBinding = _binding26;
                    }
                    _binding26.flexLayout.setTag(null);
                    if (_binding26.includeE != null) {
                        _binding26.includeE.mContainingBinding = _binding26;
                    }
                    if (_binding26.includeF != null) {
                        _binding26.includeF.mContainingBinding = _binding26;
                    }
                    if (_binding26.includeG != null) {
                        _binding26.includeG.mContainingBinding = _binding26;
                    }
                    if (_binding26.includeH != null) {
                        _binding26.includeH.mContainingBinding = _binding26;
                    }
                    view.setTag(2131362427, _binding26);
                    _binding26.invalidateAll();
                    return _binding26;
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_line_chart_container_with_legend is invalid. Received: " + tag);
            case 35:
                if ("layout/layout_dashboard_total_contractchart_container_0".equals(tag)) {
                    Object[] items27 = ViewDataBinding.mapBindings(component, view, 8, null, ChartContainerBinding.VIEW_IDS);
                    ShellImageView icon2 = (ShellImageView) items27[2];
                    ChartContainer chart1 = (ChartContainer) items27[1];
                    Spinner spinner5 = (Spinner) items27[5];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items27[0];
                    View view7 = (View) items27[7];
                    CustomErrorLayout errorLayout3 = (CustomErrorLayout) items27[3];
                    Barrier barrier6 = (Barrier) items27[6];
                    ShellTextView text4 = (ShellTextView) items27[4];
                    ChartContainerBinding _binding27 = new ChartContainerBinding(component, view, icon2, chart1, rootLayout, errorLayout3);
                    _binding27.dirtyFlags = -1L;
                    _binding27.rootContainer.setTag(null);
                    _binding27.iconView.setTag(null);
                    _binding27.chartContainer.setTag(null);
                    _binding27.errorLayout.setTag(null);
                    view.setTag(2131362427, _binding27);
                    _binding27.invalidateAll();
                    return _binding27;
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_total_contractchart_container is invalid. Received: " + tag);
            case 36:
                if ("layout/layout_dashboard_total_contractchart_container1_0".equals(tag)) {
                    Object[] items28 = ViewDataBinding.mapBindings(component, view, 10, null, DashBoardBinding.SPARSE_VIEW_INDICES);
                    ShellImageView icon1 = (ShellImageView) items28[1];
                    TextView title2 = (TextView) items28[2];
                    ChartContainer chart6 = (ChartContainer) items28[6];
                    Spinner spinner5 = (Spinner) items28[5];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items28[0];
                    View view8 = (View) items28[8];
                    DashBoardErrorComponent errorComponent3 = (DashBoardErrorComponent) items28[3];
                    Guideline guideline9 = (Guideline) items28[9];
                    Barrier barrier7 = (Barrier) items28[7];
                    ShellTextView text4 = (ShellTextView) items28[4];
                    DashBoardBinding _binding28 = new DashBoardBinding(component, view, icon1, title2, rootLayout, errorComponent3);
                    _binding28.dirtyFlags = -1L;
                    _binding28.iconView.setTag(null);
                    _binding28.titleView.setTag(null);
                    _binding28.rootContainer.setTag(null);
                    _binding28.errorComponent.setTag(null);
                    view.setTag(2131362427, _binding28);
                    _binding28.invalidateAll();
                    return _binding28;
                }
                throw new IllegalArgumentException("The tag for layout_dashboard_total_contractchart_container1 is invalid. Received: " + tag);
            case 37:
                if ("layout/layout_no_internet_0".equals(tag)) {
                    Object[] items29 = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    EmptyStateBinding3 _binding29 = new EmptyStateBinding3(component, view, 0);
                    _binding29.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items29[0]).setTag(null);
                    _binding29.setRootTag(view);
                    _binding29.invalidateAll();
                    return _binding29;
                }
                throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
            case 38:
                if ("layout/layout_pending_contracts_0".equals(tag)) {
                    // The code reads nine slots, 0 to 8. Slots 3, 4 and 5 are included card
                    // layouts, each linked to this binding below.
                    Object[] items30 = ViewDataBinding.mapBindings(component, view, 9, PendingContractsBinding.INCLUDES, PendingContractsBinding.VIEW_ID_MAP);
                    DashboardCardBinding card3 = (DashboardCardBinding) items30[3];
                    View view8 = (View) items30[8];
                    DashBoardErrorComponent errorComponent2 = (DashBoardErrorComponent) items30[2];
                    DashboardCardBinding card4 = (DashboardCardBinding) items30[4];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items30[0];
                    Spinner spinner7 = (Spinner) items30[7];
                    Spinner spinner1 = (Spinner) items30[1];
                    DashboardCardBinding card5 = (DashboardCardBinding) items30[5];
                    ShellTextView text6 = (ShellTextView) items30[6];
                    PendingContractsBinding _binding30 = new PendingContractsBinding(component, view, card3, errorComponent2, card4, rootLayout, spinner1, card5);
                    _binding30.dirtyFlags = -1L;
                    if (_binding30.pendingInclude != null) {
                        _binding30.pendingInclude.mContainingBinding = _binding30;
                    }
                    _binding30.errorComponent.setTag(null);
                    if (_binding30.includeB != null) {
                        _binding30.includeB.mContainingBinding = _binding30;
                    }
                    _binding30.rootContainer.setTag(null);
                    _binding30.spinner1.setTag(null);
                    if (_binding30.includeC != null) {
                        _binding30.includeC.mContainingBinding = _binding30;
                    }
                    view.setTag(2131362427, _binding30);
                    _binding30.invalidateAll();
                    return _binding30;
                }
                throw new IllegalArgumentException("The tag for layout_pending_contracts is invalid. Received: " + tag);
            case 39:
                if ("layout/layout_pending_contracts_box_0".equals(tag)) {
                    Object[] items31 = ViewDataBinding.mapBindings(component, view, 4, null, null);
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items31[0];
                    ShellTextView text2 = (ShellTextView) items31[2];
                    ShellImageView icon1 = (ShellImageView) items31[1];
                    ShellTextView text3 = (ShellTextView) items31[3];
                    // The view comes before the component in this constructor.
                    DashboardCardBindingImpl2 _binding31 = new DashboardCardBindingImpl2(view, component, rootLayout, icon1, text2, text3);
                    _binding31.dirtyFlags = -1L;
                    _binding31.rootContainer.setTag(null);
                    _binding31.iconView.setTag(null);
                    _binding31.titleView.setTag(null);
                    _binding31.subtitleView.setTag(null);
                    view.setTag(2131362427, _binding31);
                    _binding31.invalidateAll();
                    return _binding31;
                }
                throw new IllegalArgumentException("The tag for layout_pending_contracts_box is invalid. Received: " + tag);
            case 40:
                if ("layout/layout_upcoming_renewals_0".equals(tag)) {
                    return new UpcomingRenewalsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_upcoming_renewals is invalid. Received: " + tag);
            case 41:
                if ("layout/layout_upcoming_renewals_box_0".equals(tag)) {
                    Object[] items32 = ViewDataBinding.mapBindings(component, view, 4, null, RenewalItemBindingImpl.viewIdsToIndex);
                    ShellTextView text2 = (ShellTextView) items32[2];
                    ShellImageView icon1 = (ShellImageView) items32[1];
                    ShellConstraintLayout rootLayout = (ShellConstraintLayout) items32[0];
                    Spinner spinner3 = (Spinner) items32[3];
                    // The view comes before the component in this constructor.
                    RenewalItemBindingImpl _binding32 = new RenewalItemBindingImpl(view, component, rootLayout, icon1, text2);
                    _binding32.dirtyFlags = -1L;
                    _binding32.rootContainer.setTag(null);
                    _binding32.iconView.setTag(null);
                    _binding32.countText.setTag(null);
                    view.setTag(2131362427, _binding32);
                    _binding32.invalidateAll();
                    return _binding32;
                }
                throw new IllegalArgumentException("The tag for layout_upcoming_renewals_box is invalid. Received: " + tag);
            case 42:
                if ("layout/nav_drawer_items_0".equals(tag)) {
                    return new DashboardDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_drawer_items is invalid. Received: " + tag);
            case 43:
                if ("layout/nav_drawer_org_name_header_0".equals(tag)) {
                    // Slot 1 goes to the constructor, and slot 0 is the root cleared through the
                    // array.
                    Object[] items33 = ViewDataBinding.mapBindings(component, view, 3, null, CalendarTitleBinding.viewIdToIndex);
                    ShellImageView icon2 = (ShellImageView) items33[2];
                    CalendarTitleBinding _binding33 = new CalendarTitleBinding(component, view, (ShellTextView) items33[1]);
                    _binding33.dirtyFlags = -1L;
                    ((ShellConstraintLayout) items33[0]).setTag(null);
                    _binding33.titleText.setTag(null);
                    _binding33.setRootTag(view);
                    _binding33.invalidateAll();
                    return _binding33;
                }
                throw new IllegalArgumentException("The tag for nav_drawer_org_name_header is invalid. Received: " + tag);
            case 44:
                if ("layout/nav_drawer_profile_header_0".equals(tag)) {
                    // Arguments follow the constructor, not the slot order: slot 2, then 5, 4 and
                    // 1.
                    Object[] items34 = ViewDataBinding.mapBindings(component, view, 6, null, EventItemBinding.viewIdToIndex);
                    ShellImageView icon2 = (ShellImageView) items34[2];
                    View view3 = (View) items34[3];
                    ShellTextView text5 = (ShellTextView) items34[5];
                    ShellTextView text4 = (ShellTextView) items34[4];
                    ShellTextView text1 = (ShellTextView) items34[1];
                    EventItemBinding _binding34 = new EventItemBinding(component, view, icon2, text5, text4, text1);
                    _binding34.dirtyFlags = -1L;
                    _binding34.iconView.setTag(null);
                    ((ShellConstraintLayout) items34[0]).setTag(null);
                    _binding34.labelView.setTag(null);
                    _binding34.setRootTag(view);
                    _binding34.invalidateAll();
                    return _binding34;
                }
                throw new IllegalArgumentException("The tag for nav_drawer_profile_header is invalid. Received: " + tag);
            // Every value stored in layoutCodes has a case, so this branch is reached only if an
            // entry is added above without a matching case. It then returns null rather than
            // throwing.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, so there is no out-of-bounds access.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only a known layout id triggers the tag check, and only the first view's tag is
        // examined. A missing tag throws the same RuntimeException as the single-view overload.
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
