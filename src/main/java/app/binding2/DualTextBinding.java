package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * The two TextViews are supplied by the caller rather than read from viewIdMap.
 */
public final class DualTextBinding extends TwoTextBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0, unlike the bindings that build their own views. i() stays false until k() runs.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131363237, 1);
        viewIdMap.put(2131363238, 2);
    }

    public DualTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, textView, textView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only an exact 0 means nothing is pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
