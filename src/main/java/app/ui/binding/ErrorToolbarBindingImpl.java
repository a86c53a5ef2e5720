package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.R;

/**
 * Only the toolbar and error layout are exposed. Bit 1 is the only flag ever set.
 */
public final class ErrorToolbarBindingImpl extends ErrorToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id. The number is the view's slot in the mapped array.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.error_layout, 2);
    }

    // fields
    public long dirtyFlags;

    /**
     * The views come in directly. dirtyFlags starts at 0, so nothing is pending until
     * invalidateAll.
     */
    public ErrorToolbarBindingImpl(DataBindingComponent component, View root, CustomErrorLayout errorLayout, Toolbar toolbar) {
        super(component, root, errorLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observable slots, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }
}
