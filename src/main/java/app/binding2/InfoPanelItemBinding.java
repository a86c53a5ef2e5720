package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Seven ids take slots 1 to 7. The view arguments are forwarded to InfoPanelBinding in its
 * parameter order.
 */
public final class InfoPanelItemBinding extends InfoPanelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.detail_barrier, 2);
        sViewsWithIds.put(2131362268, 3);
        sViewsWithIds.put(R.id.detail_title, 4);
        sViewsWithIds.put(2131362267, 5);
        sViewsWithIds.put(R.id.value_hint, 6);
        sViewsWithIds.put(R.id.caption, 7);
    }

    /**
     * One dirty bit: k() sets it to 1, e() clears it, and i() tests it under the lock.
     */
    public long mDirtyFlags;

    public InfoPanelItemBinding(b2.e_2 component, View view, TextView titleView, LinearLayout detailLayout,
                                TextView subtitleView, ConstraintLayout rootLayout, TextView statusView) {
        // Arguments keep InfoPanelBinding's order, which differs from its field declaration order.
        super(component, view, titleView, detailLayout, subtitleView, rootLayout, statusView);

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
            // Assignment, not OR, so calling k() twice leaves the same single bit.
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
        // Always false, since this binding observes no fields.
        return false;
    }
}
