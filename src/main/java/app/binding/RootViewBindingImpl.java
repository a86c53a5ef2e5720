package app.binding;

import android.view.View;

/**
 * Concrete {@link RootViewBinding} without bound variables; it only tracks a single dirty flag.
 */
public final class RootViewBindingImpl extends RootViewBinding {

    /**
     * Only bit 0 is used, set by k() and cleared by e(), which updates no view.
     */
    public long mDirtyFlags;

    public RootViewBindingImpl(b2.e_2 bindingComponent, View root, View mainContainer) {
        super(bindingComponent, root, mainContainer);
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        p();
    }

    /**
     * No fields are observed, so every change report is declined.
     */
    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }
}
