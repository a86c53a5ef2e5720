package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

public final class ObligationsFilterBinding extends AbstractFormBinding {
    /**
     * 7 is one more than the highest index used below, which is 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public ObligationsFilterBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                                    AbstractDatePickerBinding abstractDatePickerBinding, LinearLayout linearLayout,
                                    FrameLayout frameLayout, ContentMainBinder contentMainBinder) {
        super(attributeBindingComponent, view, abstractDatePickerBinding, linearLayout, frameLayout, contentMainBinder);
    }

    static {
        // Names, indices and layout ids pair up by position, so the three arrays must stay the
        // same length.
        includes.setIncludes(1, new String[] {"obligations_filter", "approval_filter"}, new int[] {3, 4}, new int[] {2131558858, 2131558476});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131364171, 2);
        viewIdToIndex.put(2131363606, 5);
        viewIdToIndex.put(2131362774, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; this method writes no view of its own.
            dirtyFlags = 0L;
        }
        filterBinding.executePendingBindings();
        dateBinding.executePendingBindings();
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
        if (dateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind. Bits 1 and 2 come only from n().
            dirtyFlags = 4;
        }
        filterBinding.invalidateAll();
        dateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void s(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
        this.dateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the filter binding, sets bit 1, and local field 1, the date binding, sets bit
     * 2. A nonzero field id or any other local field returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localvariable;
        localvariable = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AbstractDatePickerBinding localobject1 = (AbstractDatePickerBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        ContentMainBinder localobject0 = (ContentMainBinder) object;
        if (fieldId != 0) {
            return localvariable;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
