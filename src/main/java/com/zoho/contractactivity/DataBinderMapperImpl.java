/*
 * Maps this module's data-binding layouts to the binding classes that wrap their inflated views. A
 * layout resource id is first turned into a local constant from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId works the other way, from tag
 * string to resource id, and collectDependencies lists the mappers of other modules and libraries
 * used alongside this one. Layout ids or tags missing from the tables give null or 0 rather than
 * an error.
 */
package com.zoho.contractactivity;

import app.databinding2.ActivityBinding;

import app.databinding3.ActivityItemBindingImpl;
import app.databinding3.ActivityListBinding;
import app.databinding3.DatePickerBinding;
import app.databinding3.ErrorLayoutBinding;
import bindings.LayoutFilterBinding;
import app.databinding3.ObligationsFilterBinding;
import bindings.ObligationsFilterBindingImpl;
import app.databinding3.TabsBinding;
import app.databinding3.TextViewBinding;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITIESFILTER = 1;
    private static final int LAYOUT_APPROVALFILTER = 2;
    private static final int LAYOUT_EMPTYITEM = 3;
    private static final int LAYOUT_FRAGMENTACTIVITIES = 4;
    private static final int LAYOUT_FRAGMENTACTIVITIESSEARCH = 5;
    private static final int LAYOUT_FRAGMENTACTIVITIESTYPELIST = 6;
    private static final int LAYOUT_LAYOUTACTIVITYLISTITEM = 7;
    private static final int LAYOUT_LAYOUTFILTER = 8;
    private static final int LAYOUT_OBLIGATIONSFILTER = 9;

    /**
     * Sized for the nine layouts. Keys are R.layout ids and values are the constants above.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_filter, LAYOUT_ACTIVITIESFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approval_filter, LAYOUT_APPROVALFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_search, LAYOUT_FRAGMENTACTIVITIESSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activities_type_list, LAYOUT_FRAGMENTACTIVITIESTYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_list_item, LAYOUT_LAYOUTACTIVITYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter, LAYOUT_LAYOUTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.obligations_filter, LAYOUT_OBLIGATIONSFILTER);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.zoho.common.DataBinderMapperImpl());
        mappers.add(new com.zoho.contract.DataBinderMapperImpl());
        mappers.add(new com.zoho.contracts.networks.DataBinderMapperImpl());
        mappers.add(new com.zoho.resource.DataBinderMapperImpl());
        mappers.add(new com.zoho.sign.sdk.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An unknown layoutId gives 0, which fails the > 0 test and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // An untagged root view throws RuntimeException even though the layout id is known.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the single tag ending in _0 for its layout. Any other tag,
            // such as "layout/empty_item_1", throws IllegalArgumentException naming the layout and
            // the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITIESFILTER: {
                    if ("layout/activities_filter_0".equals(tag)) {
                      return new ObligationsFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activities_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_APPROVALFILTER: {
                    if ("layout/approval_filter_0".equals(tag)) {
                        // Some cases call a constructor directly and others, like this one, call a
                        // static create factory; both receive the same component and view.
                        return DatePickerBinding.create(component, view);
                    }
                    throw new IllegalArgumentException("The tag for approval_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYITEM: {
                    if ("layout/empty_item_0".equals(tag)) {
                      return new TextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACTIVITIES: {
                    if ("layout/fragment_activities_0".equals(tag)) {
                      return new TabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACTIVITIESSEARCH: {
                    if ("layout/fragment_activities_search_0".equals(tag)) {
                      return new ErrorLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activities_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACTIVITIESTYPELIST: {
                    if ("layout/fragment_activities_type_list_0".equals(tag)) {
                      return new ActivityListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activities_type_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTACTIVITYLISTITEM: {
                    if ("layout/layout_activity_list_item_0".equals(tag)) {
                        return ActivityItemBindingImpl.create(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFILTER: {
                    if ("layout/layout_filter_0".equals(tag)) {
                        return LayoutFilterBinding.create(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_OBLIGATIONSFILTER: {
                    if ("layout/obligations_filter_0".equals(tag)) {
                        return ObligationsFilterBindingImpl.create(component, view);
                    }
                    throw new IllegalArgumentException("The tag for obligations_filter is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; no exception is thrown in
        // that case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Returning early on an empty array means views[0] below is never read out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag missing from InnerLayoutIdLookup both give 0; for example,
        // "layout/layout_filter_0" gives R.layout.layout_filter.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null check, since unboxing null would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for every other
        // id.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a static nested holder, its table is filled on first access, not when
     * DataBinderMapperImpl itself loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder compares against, so both places
         * must be edited together when a layout is added or renamed.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activities_filter_0", R.layout.activities_filter);
            sKeys.put("layout/approval_filter_0", R.layout.approval_filter);
            sKeys.put("layout/empty_item_0", R.layout.empty_item);
            sKeys.put("layout/fragment_activities_0", R.layout.fragment_activities);
            sKeys.put("layout/fragment_activities_search_0", R.layout.fragment_activities_search);
            sKeys.put("layout/fragment_activities_type_list_0", R.layout.fragment_activities_type_list);
            sKeys.put("layout/layout_activity_list_item_0", R.layout.layout_activity_list_item);
            sKeys.put("layout/layout_filter_0", R.layout.layout_filter);
            sKeys.put("layout/obligations_filter_0", R.layout.obligations_filter);
        }
    }
}
