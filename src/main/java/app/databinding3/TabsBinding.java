package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.C_2;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.detail.ActivitiesViewModel2;

import com.google.android.material.tabs.TabLayout;
import com.cynovia.view.widgets.ShellImageView;

public final class TabsBinding extends AbstractTabsBinding {
    /**
     * 9 is one more than the highest index used below, which is 8.
     */
    public static final b2.n_2.e_2 includes = new b2.n_2.e_2(9);
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public TabsBinding(b2.e_2 attributeBindingComponent, View view,
                       ShellImageView shellImageView, FilterBadgeBinding filterBadgeBinding, FrameLayout frameLayout,
                       EditText editText, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(attributeBindingComponent, view, shellImageView, filterBadgeBinding, frameLayout, editText,
                tabLayout, viewPager2);
    }

    static {
        // Index 1 goes to the included layout, and plain view ids use 2 to 8.
        includes.a(0, new String[] {"layout_filter"}, new int[] {1}, new int[] {2131558715});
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
    public final void e() {
        synchronized (this) {
            // The flags are cleared without being read, so no write here depends on which bit was
            // set.
            dirtyFlags = 0L;
        }
        filterBinding.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 4 marks a full rebind, and bit 1 comes only from n().
            dirtyFlags = 4;
        }
        filterBinding.k();
        p();
    }

    @Override
    public final void s(C_2 lifecycleOwner) {
        super.s(lifecycleOwner);
        this.filterBinding.s(lifecycleOwner);
    }

    /**
     * Only local field 0 with field id 0 sets a flag (bit 1). Anything else returns false.
     */
    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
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
    public final boolean u(int variableId, Object variable) {
        boolean localvariable = false;
        if (190 == variableId) {
            ActivitiesViewModel2 viewModel = (ActivitiesViewModel2) variable;
            localvariable = true;
        }
        return localvariable;
    }
}
