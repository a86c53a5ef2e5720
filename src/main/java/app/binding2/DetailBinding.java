/*
 * Data binding for a layout whose 21 identified views are located once but kept in no field. The
 * public two-argument constructor maps the view tree; the private one clears the root tag,
 * registers the binding on the root and marks it dirty. executeBindings then only clears the flag,
 * and dirtyFlags is the sole state, where nonzero means a rebind is pending.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.EmptyBindingBase;

public final class DetailBinding extends EmptyBindingBase {
    /**
     * Maps layout view ids to slots 1 to 21 of the array that mapBindings returns; no entry uses
     * slot 0, which holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131364003, 1);
        viewIdMap.put(2131362696, 2);
        viewIdMap.put(2131364166, 3);
        viewIdMap.put(2131364302, 4);
        viewIdMap.put(2131364307, 5);
        viewIdMap.put(2131364303, 6);
        viewIdMap.put(2131363353, 7);
        viewIdMap.put(2131364305, 8);
        viewIdMap.put(2131364306, 9);
        viewIdMap.put(2131364308, 10);
        viewIdMap.put(2131363930, 11);
        viewIdMap.put(2131363401, 12);
        viewIdMap.put(2131363400, 13);
        viewIdMap.put(2131363399, 14);
        viewIdMap.put(2131363402, 15);
        viewIdMap.put(2131363404, 16);
        viewIdMap.put(2131363403, 17);
        viewIdMap.put(2131364304, 18);
        viewIdMap.put(2131364310, 19);
        viewIdMap.put(2131364301, 20);
        viewIdMap.put(2131364309, 21);
    }
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array size, 22, is one more than the highest slot in viewIdMap, so every mapped
        // index fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Chains to the public constructor with a field count of 0, since this binding observes
        // nothing.
        this(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public DetailBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
        // Accepts every variable id and stores nothing, so any variable a caller sets is reported
        // as handled.
        return true;
    }
}
