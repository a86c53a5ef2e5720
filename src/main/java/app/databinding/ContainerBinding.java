/*
 * A concrete binding with no variables and no observed fields. invalidateAll sets a single dirty
 * bit and requests a rebind, and executeBindings only clears the flags, so no view is ever
 * written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContainerBinding extends ContainerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362903, 1);
        sViewsWithIds.put(2131364412, 2);
        sViewsWithIds.put(2131361973, 3);
        sViewsWithIds.put(2131361974, 4);
    }

    public ContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets. Assigning it makes hasPendingBindings
                // return true until the next executeBindings clears it.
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
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no views to write, so binding is just clearing the flags.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
