package app.databinding;

import android.view.View;

/**
 * Binds nothing: every id is reported as set and its value ignored, e() only clears the flags, and
 * n() reports no change.
 */
public final class PlaceholderBinding extends GenericBaseBinding {
    public long mDirtyFlags;


    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean u(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void k() {
        // Uses one bit, 0x1. The constructor never calls this, so the flags start at 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

}
