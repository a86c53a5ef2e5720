/*
 * Concrete binding for a header layout with a root ConstraintLayout and one checkbox. It binds
 * nothing and tracks only a dirty flag, and construction finishes by tagging the root and
 * invalidating.
 */
package app.databinding2;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ListBaseBinding;

public final class HeaderBinding extends ListBaseBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the single id to slot 1, since slot 0 holds the root.
        sViewsWithIds.put(2131363972, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root plus the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // Passes zero observable local fields to the base constructor.
        this(bindingComponent, root, 0);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) mappedViews[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }


    public HeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }
}
