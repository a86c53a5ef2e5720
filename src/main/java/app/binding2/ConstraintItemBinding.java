/*
 * Concrete data binding for a layout with one mapped view besides the root; it binds no variables,
 * so its dirty flag only records whether a pending pass has run. Construction maps the views,
 * clears the layout's tag, tags the root with this binding and schedules a rebind through
 * invalidateAll.
 */
package app.binding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding extends ConstraintBaseBinding {

    /**
     * Maps the container id to slot 1 of the two-slot array that mapBindings fills; slot 0 is cast
     * to the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public long mDirtyFlags;
    public ConstraintItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // -1 sets every bit, so hasPendingBindings is true until invalidateAll narrows it to 1 and
        // the scheduled executeBindings clears it to 0.
        this.mDirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ConstraintItemBinding(androidx.databinding.DataBindingComponent component, View view, ConstraintLayout layout) {
        super(component, view, layout);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
