package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding2.SummaryBinding;

/**
 * Data binding without bound variables; it only tracks a single dirty flag.
 */
public final class PlaceholderBinding extends SummaryBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363219, 1);
    }

    /**
     * Only bit 0 is ever set, by k(); e() clears it without updating any view.
     */
    public long mDirtyFlags;

    public PlaceholderBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        // Reads under the same lock that e() and k() use to write.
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
    public final boolean u(int index, Object p) {
        return true;
    }
}
