package com.zoho.contractactivity;

import app.databinding2.ActivityBinding;

import bindings.ActivitiesFilterContentBinding;
import bindings.ActivitiesFilterOptionsBinding;
import bindings.ActivitiesIncludeBinding;
import bindings.ActivitiesTypeIncludeBinding;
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

/**
 * Binds this module's nine layouts by resource id. Each layout is accepted only with its exact
 * root tag, and ids outside the table give null from both getDataBinder overloads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not handled. A local id of 0 would never be bound.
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
     * Capacity 9 matches the nine put calls below. A new layout needs a constant, an entry here
     * and a switch case, or it falls through to null.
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
        // Sized for the six mappers added below; a new list is built on each call.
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
        // For an id not in the table get returns 0, so the check below fails and null is returned
        // at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout handled here requires a root tag. A null tag throws RuntimeException
            // before any case runs, instead of the per-layout IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case checks its tag, maps the views, builds the binding, clears mapping tags,
            // links includes, stores the binding on the root, then invalidates.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITIESFILTER: {
                    // Only the exact tag "layout/activities_filter_0" is accepted; any other value
                    // throws with the received tag in the message. Every case follows the same
                    // pattern.
                    if ("layout/activities_filter_0".equals(tag)) {
                      return new ObligationsFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activities_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_APPROVALFILTER: {
                    if ("layout/approval_filter_0".equals(tag)) {
                        // There are no included layouts here, so includes is null; ten slots,
                        // indices 0..9.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, DatePickerBinding.viewsWithIds);
                        GenericDateSpinner dateSpinner = (GenericDateSpinner) bindings[7];
                        MaterialAutoCompleteTextView autoComplete2 = (MaterialAutoCompleteTextView) bindings[2];
                        MaterialAutoCompleteTextView autoComplete9 = (MaterialAutoCompleteTextView) bindings[9];
                        MaterialAutoCompleteTextView autoComplete6 = (MaterialAutoCompleteTextView) bindings[6];
                        MaterialAutoCompleteTextView autoComplete4 = (MaterialAutoCompleteTextView) bindings[4];
                        ScrollView scrollView = (ScrollView) bindings[0];
                        TextInputLayout inputLayout1 = (TextInputLayout) bindings[1];
                        TextInputLayout inputLayout8 = (TextInputLayout) bindings[8];
                        TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
                        TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                        DatePickerBinding binding = new DatePickerBinding(component, view, dateSpinner, autoComplete2, autoComplete9, autoComplete6, autoComplete4, scrollView, inputLayout1, inputLayout8,
                                inputLayout5, inputLayout3);
                        binding.dirtyFlags = -1L;
                        // bindings[0] is kept as scrollView, and its mapping tag is cleared like
                        // the others.
                        binding.scrollView.setTag(null);
                        // Root view holds the binding under the data binding tag id
                        view.setTag(2131362427, binding);
                        binding.invalidateAll();
                        return binding;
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
                        // Twelve slots, indices 0..11. Constructor arguments follow the parameter
                        // order, not index order, so each index must match its parameter.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ActivityItemBindingImpl.viewsWithIds);
                        ShellTextView textView5 = (ShellTextView) bindings[5];
                        ShellImageView imageView9 = (ShellImageView) bindings[9];
                        ShellTextView textView1 = (ShellTextView) bindings[1];
                        ShellTextView textView2 = (ShellTextView) bindings[2];
                        ShellTextView textView3 = (ShellTextView) bindings[3];
                        Group group = (Group) bindings[8];
                        ShellTextView textView7 = (ShellTextView) bindings[7];
                        ShellTextView textView6 = (ShellTextView) bindings[6];
                        Barrier barrier = (Barrier) bindings[10];
                        ShellTextView textView11 = (ShellTextView) bindings[11];
                        ShellConstraintLayout rootLayout = (ShellConstraintLayout) bindings[0];
                        ShellTextView textView4 = (ShellTextView) bindings[4];
                        ActivityItemBindingImpl binding = new ActivityItemBindingImpl(component, view, textView5, textView1, textView2, textView3, group, textView7, textView6, rootLayout, textView4);
                        binding.dirtyFlags = -1L;
                        binding.textView5.setTag(null);
                        binding.textView1.setTag(null);
                        binding.textView2.setTag(null);
                        binding.textView3.setTag(null);
                        binding.group.setTag(null);
                        binding.textView7.setTag(null);
                        binding.textView6.setTag(null);
                        binding.rootLayout.setTag(null);
                        binding.textView4.setTag(null);
                        // Stores the binding under the same tag id as the approval_filter case, in
                        // place of setRootTag.
                        view.setTag(2131362427, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFILTER: {
                    if ("layout/layout_filter_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutFilterBinding.viewsWithIds);
                        ShellTextView textView3 = (ShellTextView) bindings[3];
                        ShellConstraintLayout rootLayout = (ShellConstraintLayout) bindings[0];
                        ShellTextView textView1 = (ShellTextView) bindings[1];
                        ShellTextView textView2 = (ShellTextView) bindings[2];
                        // LayoutFilterBinding takes the view before the component, unlike the
                        // other constructors here.
                        LayoutFilterBinding binding = new LayoutFilterBinding(view, component, rootLayout, textView3, textView2);
                        binding.dirtyFlags = -1L;
                        binding.textView3.setTag(null);
                        view.setTag(2131362427, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_OBLIGATIONSFILTER: {
                    if ("layout/obligations_filter_0".equals(tag)) {
                        // Thirteen slots, indices 0..12. Index 0 is the ScrollView whose tag is
                        // cleared; index 1 is the layout kept in the binding.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ObligationsFilterBindingImpl.viewsWithIds);
                        GenericDateSpinner dateSpinner = (GenericDateSpinner) bindings[12];
                        MaterialAutoCompleteTextView autoComplete11 = (MaterialAutoCompleteTextView) bindings[11];
                        MaterialAutoCompleteTextView autoComplete3 = (MaterialAutoCompleteTextView) bindings[3];
                        MaterialAutoCompleteTextView autoComplete5 = (MaterialAutoCompleteTextView) bindings[5];
                        MaterialAutoCompleteTextView autoComplete7 = (MaterialAutoCompleteTextView) bindings[7];
                        MaterialAutoCompleteTextView autoComplete9 = (MaterialAutoCompleteTextView) bindings[9];
                        ShellConstraintLayout constraintLayout = (ShellConstraintLayout) bindings[1];
                        TextInputLayout inputLayout10 = (TextInputLayout) bindings[10];
                        TextInputLayout inputLayout2 = (TextInputLayout) bindings[2];
                        TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
                        TextInputLayout inputLayout6 = (TextInputLayout) bindings[6];
                        TextInputLayout inputLayout8 = (TextInputLayout) bindings[8];
                        ObligationsFilterBindingImpl binding = new ObligationsFilterBindingImpl(component, view, dateSpinner, autoComplete11, autoComplete3, autoComplete5, autoComplete7, autoComplete9, constraintLayout, inputLayout10, inputLayout2,
                                inputLayout4, inputLayout6, inputLayout8);
                        binding.dirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for obligations_filter is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids not in the lookup table.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag throws, and any other value ends in
            // null below.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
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
