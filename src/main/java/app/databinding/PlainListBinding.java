package app.databinding;

import android.view.View;

/**
 * No variables and no observed fields. e() just clears the pending flags.
 */
public final class PlainListBinding extends ListBaseBinding {

    public PlainListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports every variable id as accepted without storing anything.
     */
    @Override
    public final boolean u(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
