package app.ui.binding;

import android.view.View;

import app.binding.RootViewBinding;
import app.dashboard.DashboardViewModel;

/**
 * Card binding with no bound views. k() marks it and e() only clears the flags.
 */
public final class DashboardCardBindingImpl extends RootViewBinding {
    public long mDirtyFlags;

    public DashboardCardBindingImpl(b2.e_2 bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Only id 190 is accepted. A value that is not a DashboardViewModel throws
        // ClassCastException before true is returned.
        if (190 != variableId) {
            return false;
        }
        DashboardViewModel viewModel = (DashboardViewModel) variable;
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
