/*
 * Binding for a static empty-state layout with no variables. It maps three views and tags the
 * root, and when executed it only clears its single dirty bit without writing to any view.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellTextView;

public final class EmptyStateBindingImpl extends EmptyStateBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static{
        // Two views found by resource id go to slots 1 and 2; slot 2 becomes the exposed text
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_layout, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }
    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items19) {
        this(bindingComponent, root, (ShellTextView) items19[2]);
        View view1 = (View) items19[1];
        // Replaced at once by invalidateAll's 0x1, which only schedules an empty pass.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) items19[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root,
            ShellTextView textView) {
        super(bindingComponent, root, textView);
    }

    /**
     * With no variables to apply, a pass just clears the bits so that hasPendingBindings returns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
               dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object child, int localFieldId) {
        return false;
    }

    /**
     * Reports every id as handled without storing the value.
     */
    @Override
    public final boolean setVariable(int id, Object value) {
        return true;
    }
}
