/*
 * Data binding for a ConstraintLayout with seven ID-mapped child views and no variables. The
 * constructor maps eight slots, passes the root to ConstraintBaseBinding, tags the root with this
 * binding and invalidates. executeBindings only clears the dirty flag, so binding passes change no
 * views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class MultiFieldBinding extends ConstraintBaseBinding {
    /**
     * Maps seven view IDs to slots 1 through 7; slot 0 is the root, found by mapBindings without
     * an ID entry.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tri_reference_id, 1);
        VIEW_IDS.put(R.id.tri_date_time, 2);
        VIEW_IDS.put(R.id.tri_terminal_id, 3);
        VIEW_IDS.put(R.id.tri_cert_key, 4);
        VIEW_IDS.put(R.id.tri_cert_id, 5);
        VIEW_IDS.put(R.id.tri_role_id, 6);
        VIEW_IDS.put(R.id.type_container, 7);
    }

    public long dirtyFlags;
    public MultiFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null includes, so this layout binds no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private MultiFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // The field starts at 0, so it is set to -1 here; invalidateAll then replaces it with 1.
        this.dirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        // Stores this binding on the root under a keyed tag rather than as the root's plain tag.
        root.setTag(2131362427, this);
        invalidateAll();
    }



    public MultiFieldBinding(final DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, constraintLayout);
    }

    @Override
    public final void executeBindings() {
        // With no variables there is nothing to push; clearing the flag is what ends
        // hasPendingBindings returning true.
        synchronized (this) {
            this.dirtyFlags = ((long) 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != ((long) 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses.
            this.dirtyFlags = ((long) 1);
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable ID as handled, even though nothing is stored.
        return true;
    }

}
