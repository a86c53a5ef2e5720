/*
 * Binds a tabbed layout that carries no data: the constructor maps the tab strip and pager by id,
 * setVariable accepts one id, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.dashboard.CalendarDetailViewModel2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBindingImpl extends TabsBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Root at 0, tab_layout at 1 and tabProfileViewPager at 2, for three slots in total.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tabProfileViewPager, 2);
    }
    public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items12) {
        this(bindingComponent, root, (TabLayout) items12[1], (ViewPager2) items12[2]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) items12[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public TabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, tabLayout, viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; hasPendingBindings is true from here until executeBindings
            // runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 190 is accepted; its value must be a CalendarDetailViewModel2 or the cast
        // throws, and no rebind is requested.
        if (190 != variableId) {
            return false;
        }
        CalendarDetailViewModel2 calendarViewModel = (CalendarDetailViewModel2) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
