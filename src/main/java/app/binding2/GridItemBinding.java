/*
 * Concrete data binding for a ConstraintLayout with six mapped views besides the root and no
 * variables. The public constructor maps seven slots. The private one clears the slot-0 layout's
 * tag, tags the root and calls invalidateAll, after which the flag goes from 1 to 0 when the
 * scheduled pass runs.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding2.EmptyStateBinding;

public final class GridItemBinding extends EmptyStateBinding {

    /**
     * Maps six view ids to slots 1 to 6 of the seven-slot array; slot 0 is cast to the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.guide_line, 2);
        sViewsWithIds.put(2131362834, 3);
        sViewsWithIds.put(2131362833, 4);
        sViewsWithIds.put(2131362838, 5);
        sViewsWithIds.put(2131362837, 6);
    }

    public long mDirtyFlags;

    public GridItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0);
        // -1 sets every bit, so hasPendingBindings stays true until the first executeBindings
        // clears it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GridItemBinding(Object component, View view, int index) {
        super(component, view, index);

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value, keeps nothing and returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change event ever marks this binding dirty.
        return false;
    }
}
