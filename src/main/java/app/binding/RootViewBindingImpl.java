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

    public RootViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View mainContainer) {
        super(bindingComponent, root, mainContainer);
    }

    /**
     * The layout has a single slot, its root, which is also the bound view; no id table is used.
     */
    public RootViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (View) mapBindings(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so every change report is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
