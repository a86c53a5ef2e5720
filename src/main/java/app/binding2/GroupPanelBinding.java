/*
 * Concrete data binding for a ConstraintLayout root with five mapped children and no variables.
 * Construction maps six slots, clears the root layout's tag and stores this binding on the root
 * view under a keyed tag. It then calls invalidateAll, which sets the single dirty bit and
 * schedules a rebind.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.ContainerBinding;

public final class GroupPanelBinding extends ContainerBinding {

    /**
     * Maps five view ids to slots 1 to 5 of the six-slot array; slot 0 is cast to the
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362103, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(2131364383, 3);
        sViewsWithIds.put(2131364376, 4);
        sViewsWithIds.put(2131363667, 5);
    }

    public long mDirtyFlags;
    public GroupPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GroupPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the same keyed tag that InfoPanelItemBinding and
        // SettingsPanelBinding use, in place of the setRootTag call seen in the other bindings.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public GroupPanelBinding(androidx.databinding.DataBindingComponent component, View view, ViewGroup group) {
        super(component, view, group);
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
            // True from construction until a pass runs; once 0, only another invalidateAll makes
            // it true again, since onFieldChange never reports a change.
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
