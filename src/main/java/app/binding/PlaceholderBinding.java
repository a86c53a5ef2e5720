/*
 * Binding for a two-slot layout, made of a root ConstraintLayout and an image view found by id,
 * that applies no values. invalidateAll() sets one dirty bit, executeBindings clears it without
 * touching a view, and no field changes are observed.
 */
package app.binding;

import com.cynovia.view.widgets.ShellImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding2.SummaryBinding;

/**
 * Data binding without bound variables; it only tracks a single dirty flag.
 */
public final class PlaceholderBinding extends SummaryBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363219, 1);
    }

    /**
     * Only bit 0 is ever set, by invalidateAll(); e() clears it without updating any view.
     */
    public long mDirtyFlags;
    public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no includes; slot 1 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates to the three-argument constructor with 0 as the index, which SummaryBinding
        // receives unchanged.
        this(bindingComponent, root, 0);
        ShellImageView imageView = (ShellImageView) bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending pass, and that pass only clears the flag.
        invalidateAll();
    }


    public PlaceholderBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change here can request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object p) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
