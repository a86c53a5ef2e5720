/*
 * Data binding for a form layout with twelve identified views that exposes no view fields.
 * Construction maps the tree once, clears the root's tag, registers the binding on the root and
 * invalidates it, and UnboundBinding receives the binding and root with a field count of 0. No
 * variable or observed field is handled, so dirtyFlags only tracks whether executeBindings has run
 * since the last invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.UnboundBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FormBinding extends UnboundBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 from this initializer, which runs after the super constructor returns and
     * before the private constructor's body; invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2131364170, 1);
        viewIdMap.put(2131362108, 2);
        viewIdMap.put(2131364156, 3);
        viewIdMap.put(2131363658, 4);
        viewIdMap.put(2131362694, 5);
        viewIdMap.put(2131363662, 6);
        viewIdMap.put(2131363659, 7);
        viewIdMap.put(2131363657, 8);
        viewIdMap.put(2131363661, 9);
        viewIdMap.put(2131363660, 10);
        viewIdMap.put(2131364033, 11);
        viewIdMap.put(2131363555, 12);
    }

    public FormBinding(DataBindingComponent dataBindingComponent, View view) {
        // 13 slots: the root at 0 and viewIdMap's entries at 1 to 12.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private FormBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        // Comes after setRootTag(view), the same order as the other mapped bindings. It leaves dirtyFlags
        // at 1.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
