/*
 * Binds a root FrameLayout that shows no data: setVariable accepts only one id, and a rebind just
 * clears the dirty flags.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import app.binding.RootViewBinding;
import app.dashboard.DashboardViewModel;

public final class DashboardCardBindingImpl extends RootViewBinding {
    public long mDirtyFlags;
    public DashboardCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the one mapped slot is the FrameLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DashboardCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items11) {
        this(bindingComponent, root, (FrameLayout) items11[0]);
        this.mDirtyFlags = -1L;
        this.mainContainer.setTag(null);
        // Stores this binding on the root view under a fixed resource key so it can be fetched
        // from the view later.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public DashboardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set in the constructor with the single bit this class uses;
            // hasPendingBindings stays true until executeBindings zeroes it.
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
        // Only id 190 is accepted, and its value must be a DashboardViewModel or the cast throws.
        if (190 != variableId) {
            return false;
        }
        DashboardViewModel viewModel = (DashboardViewModel) variable;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
