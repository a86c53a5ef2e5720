package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Empty-state texts with no bound variables. executeBindings only resets the dirty state.
 */
public final class EmptyStateItemBinding extends EmptyStateBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The two text ids map to binding indexes 1 and 2.
        sparseIntArray.put(R.id.my_activity_empty_state_text, 1);
        viewIds.put(R.id.empty_state_text, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending rebind until executeBindings clears it.
            long dirtyFlags = 1;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object localFieldId, int variableId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public EmptyStateItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
