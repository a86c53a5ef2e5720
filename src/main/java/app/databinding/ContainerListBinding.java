package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds no variables and observes no fields. e() only clears the single bit that k() sets.
 */
public final class ContainerListBinding extends ContainerBinding2 {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 come from view ids, and the indices must stay unique.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avoidClippingStartMargin, 1);
        sViewsWithIds.put(R.id.itemSearchLayout, 2);
    }

    public long mDirtyFlags;

    public ContainerListBinding(
            @NonNull b2.e_2 bindingComponent,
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
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean u(
            int variableId,
            @Nullable Object variable
    ) {
        // Returns true for any variable id, so callers see every variable as accepted even though
        // none is kept.
        return true;
    }
}
