package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Binding built from several root views; it has no map of ids.
 */
public final class ItemBinding extends ItemBindingBase {
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots must be non-empty, because the private constructor uses roots[0] as the root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots));
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots: index 0 is the value view and index 1 the title view.
        Object[] bindings = new Object[2];
        for (int i = 0; i < roots.length; i++) {
            // Every root is scanned into the same array.
            ViewDataBinding.l(bindingComponent, roots[i], bindings, null, null, true);
        }
        return bindings;
    }

    private ItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (ShellTextView) bindings[1], (TextView) bindings[0]);
        // Replaced by k() with 1 at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        for (View view : roots) {
            // Each root, not only the first, is tagged with this binding under one key.
            view.setTag(2131362427, this);
        }
        invalidateAll();
    }
}
