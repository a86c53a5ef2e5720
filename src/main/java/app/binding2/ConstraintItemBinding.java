package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Single dirty bit: k() sets it to 1, and e() clears it.
 */
public final class ConstraintItemBinding extends ConstraintBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    /**
     * Zero until k() runs, so i() reports false before then.
     */
    public long mDirtyFlags;

    public ConstraintItemBinding(b2.e_2 component, View view, ConstraintLayout layout) {
        super(component, view, layout);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        p();
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
}
