/*
 * Binding with no variables over ConstraintBaseBinding, taking one ConstraintLayout besides the
 * root. Its methods only track a single dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ConstraintBaseBinding;
import androidx.databinding.DataBindingComponent;

public final class LayoutHolderBinding extends ConstraintBaseBinding {

    /**
     * Pairs four layout view ids with slots 1 to 4; emptyList is slot 1 and is also the one view
     * the constructor passes on.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.emptyList, 1);
        VIEW_ID_MAP.put(R.id.contentHolder, 2);
        VIEW_ID_MAP.put(R.id.pairText, 3);
        VIEW_ID_MAP.put(R.id.listHolder, 4);
    }

    public LayoutHolderBinding(DataBindingComponent c, View v, ConstraintLayout emptyList) {
        super(c, v, emptyList);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // True for every id, though no value is kept.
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
