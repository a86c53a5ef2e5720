/*
 * Binds the obligations filter screen, which includes two child layouts: a content filter and the
 * approval date form. It has no variables of its own, so each pass only clears its flags and then
 * runs the two children, the filter first and then the date form. Invalidation, pending checks and
 * the lifecycle owner are passed on to both children. A change reported by either child sets a
 * dirty bit here.
 */
package app.databinding3;

import com.cynovia.view.widgets.ShellConstraintLayout;
import app.databinding2.ActivityBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

public final class ObligationsFilterBinding extends AbstractFormBinding {
    /**
     * Include table for seven slots. The static block places obligations_filter at slot 3 and
     * approval_filter at slot 4, both inside the container at slot 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags;
    /**
     * Ids for slots 2, 5 and 6. Slot 2 is bound separately through ActivityBinding.bind, and slot
     * 6 is the frame.
     */
    public static final SparseIntArray viewIdToIndex;
    public ObligationsFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private ObligationsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the date form, 1 the container, 6 the frame and 3 the content filter; slot 0
        // is the root layout.
        this(bindingComponent, root, (AbstractDatePickerBinding) bindings[4], (LinearLayout) bindings[1], (FrameLayout) bindings[6], (ContentMainBinder) bindings[3]);
        Object includedView = bindings[2];
        if (includedView != null) {
            // The view at slot 2 gets its own binding through ActivityBinding.bind, but only when
            // it is present.
            ActivityBinding.bind((View) includedView);
        }
        this.dirtyFlags = -1L;
        // Each child is registered only when present, so its rebind requests go through this
        // binding.
        if (this.dateBinding != null) {
            setContainedBinding(this.dateBinding);
        }
        this.container.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        if (this.filterBinding != null) {
            setContainedBinding(this.filterBinding);
        }
        setRootTag(root);
        invalidateAll();
    }


    public ObligationsFilterBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                                    AbstractDatePickerBinding abstractDatePickerBinding, LinearLayout linearLayout,
                                    FrameLayout frameLayout, ContentMainBinder contentMainBinder) {
        super(attributeBindingComponent, view, abstractDatePickerBinding, linearLayout, frameLayout, contentMainBinder);
    }

    static {
        includes.setIncludes(1, new String[] {"obligations_filter", "approval_filter"}, new int[] {3, 4}, new int[] {2131558858, 2131558476});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131364171, 2);
        viewIdToIndex.put(2131363606, 5);
        viewIdToIndex.put(2131362774, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The filter child runs before the date form child.
        executeBindingsOn(filterBinding);
        executeBindingsOn(dateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if this binding has flags left or either child has work.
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
            // 4 is the full-invalidation bit; bits 1 and 2 come from the children through
            // onFieldChange.
            dirtyFlags = 4;
        }
        // Both children are invalidated too, so the whole form is applied again on the next pass.
        filterBinding.invalidateAll();
        dateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner so their LiveData observers follow the same lifecycle.
        this.filterBinding.setLifecycleOwner(lifecycleOwner);
        this.dateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localvariable;
        localvariable = false;
        // Slot 0 is the content filter child (bit 1) and slot 1 the date form child (bit 2). Any
        // other slot, or a nonzero field id, returns false.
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
