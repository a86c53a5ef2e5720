/*
 * Concrete subclass of InfoPanelBinding with seven mapped views besides the root and no variables.
 * The public constructor maps eight slots. The private one passes five of them to the base fields,
 * clears the root layout's tag, stores this binding on the root under a keyed tag and calls
 * invalidateAll.
 */
package app.binding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoPanelItemBinding extends InfoPanelBinding {

    /**
     * Maps seven view ids to slots 1 to 7 of the eight-slot array; slot 0 becomes rootLayout.
     */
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

    public long mDirtyFlags;
    public InfoPanelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InfoPanelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 5 as titleView, 1 as detailLayout, 2
        // as subtitleView, 0 as rootLayout and 4 as statusView.
        this(bindingComponent, root, (TextView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        // -1 marks everything pending until the first executeBindings sets the flags to 0.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Uses the same tag key as GroupPanelBinding and SettingsPanelBinding to store this
        // binding on its root.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public InfoPanelItemBinding(androidx.databinding.DataBindingComponent component, View view, TextView titleView, LinearLayout detailLayout,
                                TextView subtitleView, ConstraintLayout rootLayout, TextView statusView) {
        super(component, view, titleView, detailLayout, subtitleView, rootLayout, statusView);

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
