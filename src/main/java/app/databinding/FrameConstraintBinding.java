package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no variables or observed fields. A rebind only clears mDirtyFlags.
 */
public final class FrameConstraintBinding extends FrameConstraintBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362774, 1);
    }

    /**
     * The constructor does not call k(), so nothing is pending until k() is called.
     */
    public FrameConstraintBinding(b2.e_2 bindingComponent, View root, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, frameLayout, constraintLayout);
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true for any id. The value is discarded.
     */
    @Override
    public final boolean u(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets flags; no view is updated.
     */
    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
