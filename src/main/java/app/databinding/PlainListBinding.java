/*
 * Concrete list binding with no variables or observed fields. Invalidation sets bit 0x1 and
 * requests a rebind, and executeBindings just clears the bit.
 */
package app.databinding;

import android.view.View;

public final class PlainListBinding extends ListBaseBinding {

    public PlainListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings stays true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, including ids it does nothing with.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
