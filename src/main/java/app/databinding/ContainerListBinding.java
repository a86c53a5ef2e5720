/*
 * Binding for a layout with no variables and no observed data. Its binding pass only clears the
 * dirty flag, and invalidateAll sets one bit and asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContainerListBinding extends ContainerBinding2 {
    /**
     * Maps the two layout ids to binding slots 1 and 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avoidClippingStartMargin, 1);
        sViewsWithIds.put(R.id.itemSearchLayout, 2);
    }

    public long mDirtyFlags;

    public ContainerListBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ViewGroup container
    ) {
        super(
                bindingComponent,
                root,
                container
        );
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass. hasPendingBindings then
            // reports false until invalidateAll sets the bit again.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        // Returns true for every id and value, so callers always see the variable as accepted even
        // though nothing is stored.
        return true;
    }
}
