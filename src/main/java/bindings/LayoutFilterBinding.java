/*
 * Binds the filter badge layout: create maps its views into four slots, hands them to the
 * FilterBadgeBinding constructor and marks the binding dirty. Since no expressions are bound, a
 * rebind only clears dirtyFlags, which is read and written under the binding's own lock.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding3.FilterBadgeBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contractactivity.R;

/**
 * Binding of layout_filter, built by the contractactivity package mapper: slot 0 is the badge
 * root, 1 (the label) and 2 (the count) are found by id, 3 (the clear button) by its binding tag.
 * It binds no expressions.
 */
public final class LayoutFilterBinding extends FilterBadgeBinding {
    /**
     * Id-to-slot table from which mapBindings fills slots 1 and 2.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label, 1);
        viewsWithIds.put(R.id.count, 2);
    }

    /**
     * Binds layout_filter; the package mapper calls this.
     */
    public static LayoutFilterBinding create(DataBindingComponent component, View view) {
        Object[] bindings = mapBindings(component, view, 4, null, viewsWithIds);
        ShellTextView textView3 = (ShellTextView) bindings[3];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) bindings[0];
        ShellTextView textView2 = (ShellTextView) bindings[2];
        LayoutFilterBinding binding = new LayoutFilterBinding(view, component, rootLayout, textView3, textView2);
        // -1 sets every dirty bit so the first pass counts as pending; invalidateAll then narrows
        // it to 1 and schedules the rebind through requestRebind.
        binding.dirtyFlags = -1L;
        binding.clearButton.setTag(null);
        binding.badge.setTag(null);
        // Stores the binding on the passed view under this fixed tag key, so the binding can be
        // read back from the view.
        view.setTag(2131362427, binding);
        binding.invalidateAll();
        return binding;
    }

    public LayoutFilterBinding(View view, DataBindingComponent component, ShellConstraintLayout rootLayout,
                               ShellTextView clearButton, ShellTextView countText) {
        super(component, view, rootLayout, clearButton, countText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, a rebind just clears the flags, and hasPendingBindings
            // answers false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
