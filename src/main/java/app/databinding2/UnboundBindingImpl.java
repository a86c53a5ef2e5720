package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * A binding with no variables for a view holding a conversation list.
 */
public final class UnboundBindingImpl extends UnboundBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps two view ids to indices 1 and 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363642, 1);
        sparseIntArray.put(R.id.conversation_recycler_view, 2);
    }

    /**
     * Clears the dirty bit without updating views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets one bit, so i returns true until e runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The count is passed through, unlike the other bindings here, which pass 0.
     */
    public UnboundBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
