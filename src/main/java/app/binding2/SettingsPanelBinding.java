/*
 * Concrete data binding for a ConstraintLayout root with seven mapped children and no variables.
 * The public constructor maps eight slots. The private one clears the root layout's tag, stores
 * this binding on the root under a keyed tag and calls invalidateAll, and a scheduled pass then
 * clears the single dirty bit.
 */
package app.binding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.AbstractLayoutBinding;

public final class SettingsPanelBinding extends AbstractLayoutBinding {

    /**
     * Maps seven view ids to slots 1 to 7 of the eight-slot array; slot 0 is cast to the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362062, 1);
        sViewsWithIds.put(R.id.action_2, 2);
        sViewsWithIds.put(R.id.action_1, 3);
        sViewsWithIds.put(R.id.action_0, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(2131362061, 6);
        sViewsWithIds.put(2131362058, 7);
    }

    public long mDirtyFlags;
    public SettingsPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // -1 keeps hasPendingBindings true until the first executeBindings sets the flags to 0.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // register the binding on its root view
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public SettingsPanelBinding(androidx.databinding.DataBindingComponent component, View view, ConstraintLayout layout) {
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

        // Schedules executeBindings instead of running it at once.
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
