/*
 * Variable-free binding over ListBaseBinding: setVariable accepts any id, field changes are
 * ignored, and executeBindings only clears the dirty flag that invalidateAll sets to 1. The
 * constructor forwards its arguments unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateBinding extends ListBaseBinding {

    /**
     * Pairs two layout view ids with slots 1 and 2.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.emptyList, 1);
        VIEW_ID_MAP.put(R.id.pairText, 2);
    }

    public EmptyStateBinding(Object o, View v, int i) {
        super(o, v, i);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // The nonzero flag keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
