/*
 * Binding for a layout that has only a root ConstraintLayout and no variables. executeBindings
 * just clears the dirty bits, and setVariable returns true for every id without storing anything.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.GenericBaseBinding;

import android.view.View;

public final class EmptyStateBinding2 extends GenericBaseBinding {
    public long dirtyFlags;
    public EmptyStateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] items24) {
        // Passes 0 local fields, so onFieldChange never receives a change.
        this(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) items24[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public EmptyStateBinding2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
