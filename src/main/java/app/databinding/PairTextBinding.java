/*
 * Variable-free binding over SimpleItemBinding whose methods only track one dirty flag:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * setVariable claims every id without storing anything. The constructor passes its arguments
 * through unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class PairTextBinding extends SimpleItemBinding {

    /**
     * Pairs the title and description view ids with slots 1 and 2.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        VIEW_ID_MAP.put(R.id.description, 2);
    }

    public PairTextBinding(Object o, View v, int i) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
