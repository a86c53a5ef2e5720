/*
 * Binding with no variables that still maps three view slots through sViewsWithIds when built. It
 * clears the tag on slot 0, tags the root with itself and requests a first rebind. Its
 * three-argument constructor forwards 0 as the local field count, and executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding2;

import com.google.android.material.chip.ChipGroup;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class UnboundBindingImpl extends UnboundBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is keyed by a numeric resource id and slot 2 by a named id; the private
        // constructor reads both slots.
        sparseIntArray.put(2131363642, 1);
        sparseIntArray.put(R.id.conversation_recycler_view, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any id as handled without storing a value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public UnboundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: index 0 plus the two from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UnboundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, 0);
        ChipGroup chipGroup = (ChipGroup) mappedViews[2];
        SearchView searchView = (SearchView) mappedViews[1];
        // This value is replaced by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public UnboundBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
