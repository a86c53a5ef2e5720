/*
 * Binds a layout that has a toolbar and an error layout and no data expressions. The views are
 * found by id through sViewsWithIds and handed to the base class. executeBindings has nothing to
 * push, so it only clears the flag. invalidateAll sets bit 1 and requests a rebind, which makes
 * hasPendingBindings report work until that pass runs.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.R;

public final class ErrorToolbarBindingImpl extends ErrorToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Toolbar goes to slot 1 and error layout to slot 2; slot 0 is the root, giving the three
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.error_layout, 2);
    }

    // fields
    public long dirtyFlags;

    public ErrorToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ErrorToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items) {
        this(bindingComponent, root, (CustomErrorLayout) items[2], (Toolbar) items[1]);
        // The delegated constructor leaves dirtyFlags at 0; it is set to -1 here and then to 1 by
        // invalidateAll below.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) items[0]).setTag(null);
        // This attaches the binding to the root view. Other cases do the same with
        // root.setTag(2131362427, binding) instead. Whatever reads the binding back
        // from a root has to match the method used for that layout.
        setRootTag(root);
        invalidateAll();
    }

    public ErrorToolbarBindingImpl(DataBindingComponent component, View root, CustomErrorLayout errorLayout, Toolbar toolbar) {
        super(component, root, errorLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No local fields are observed, so no change can be relevant.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
