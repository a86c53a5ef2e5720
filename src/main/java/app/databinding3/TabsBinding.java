package app.databinding3;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.detail.ActivitiesViewModel2;

import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellImageView;

public final class TabsBinding extends AbstractTabsBinding {
    /**
     * 9 is one more than the highest index used below, which is 8.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;
    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots with included layouts; index 1 holds an included binding, not
        // a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellImageView) bindings[3], (FilterBadgeBinding) bindings[1], (FrameLayout) bindings[8], (EditText) bindings[2], (TabLayout) bindings[5], (ViewPager2) bindings[7]);
        ShellImageView imageView = (ShellImageView) bindings[3];
        FilterBadgeBinding includeBinding = (FilterBadgeBinding) bindings[1];
        Space space = (Space) bindings[4];
        FrameLayout frameLayout = (FrameLayout) bindings[8];
        EditText editText = (EditText) bindings[2];
        TabLayout tabLayout = (TabLayout) bindings[5];
        ShellTextView textView = (ShellTextView) bindings[6];
        ViewPager2 viewPager = (ViewPager2) bindings[7];
        this.dirtyFlags = -1L;
        setContainedBinding(includeBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public TabsBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                       ShellImageView shellImageView, FilterBadgeBinding filterBadgeBinding, FrameLayout frameLayout,
                       EditText editText, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(attributeBindingComponent, view, shellImageView, filterBadgeBinding, frameLayout, editText,
                tabLayout, viewPager2);
    }

    static {
        // Index 1 goes to the included layout, and plain view ids use 2 to 8.
        includes.setIncludes(0, new String[] {"layout_filter"}, new int[] {1}, new int[] {2131558715});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363642, 2);
        viewIdToIndex.put(2131362212, 3);
        viewIdToIndex.put(2131363638, 4);
        viewIdToIndex.put(2131364051, 5);
        viewIdToIndex.put(2131364053, 6);
        viewIdToIndex.put(2131364416, 7);
        viewIdToIndex.put(2131363640, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so no write here depends on which bit was
            // set.
            dirtyFlags = 0L;
        }
        filterBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind, and bit 1 comes only from n().
            dirtyFlags = 4;
        }
        filterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 with field id 0 sets a flag (bit 1). Anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localvariable;
        localvariable = false;
        if (localFieldId != 0) {
            return localvariable;
        }
        FilterBadgeBinding localobject0 = (FilterBadgeBinding) object;
        if (fieldId != 0) {
            return localvariable;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Id 190 is reported as handled and other ids return false. A value of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean localvariable = false;
        if (190 == variableId) {
            ActivitiesViewModel2 viewModel = (ActivitiesViewModel2) variable;
            localvariable = true;
        }
        return localvariable;
    }
}
