/*
 * Concrete binding for a layout whose root holds a title text, an edit field, a recycler and three
 * buttons. It has no variables, so executing bindings only clears a dirty flag. The views are
 * mapped once through the id table, the root is tagged with this binding, and construction ends by
 * invalidating, which requests a rebind.
 */
package app.databinding2;

import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class ConstraintLayoutBinding2 extends AbstractLayoutBinding {
    /**
     * Bit set of pending changes, where any non-zero value means bindings are pending.
     */
    public long mDirtyFlags;

    /**
     * Maps each view id to its slot in the mapped-view array; slot 0 holds the root and is not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364257, 1);
        sViewsWithIds.put(2131362670, 2);
        sViewsWithIds.put(2131363532, 3);
        sViewsWithIds.put(2131362141, 4);
        sViewsWithIds.put(2131362139, 5);
        sViewsWithIds.put(2131362140, 6);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only resets the flags under the same lock the other
        // methods use.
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

        this.requestRebind();
    }

    public ConstraintLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has seven slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConstraintLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (ShellConstraintLayout) mappedViews[0]);
        MaterialButton secondButton = (MaterialButton) mappedViews[5];
        MaterialButton thirdButton = (MaterialButton) mappedViews[6];
        MaterialButton firstButton = (MaterialButton) mappedViews[4];
        EditText editText = (EditText) mappedViews[2];
        ShellConstraintLayout layout = (ShellConstraintLayout) mappedViews[0];
        RecyclerView recyclerView = (RecyclerView) mappedViews[3];
        ShellTextView titleText = (ShellTextView) mappedViews[1];
        // Marks everything dirty before invalidateAll replaces the flags with 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) this.rootLayout).setTag(null);
        // tag the root view with its binding
        root.setTag(2131362427, this);
        invalidateAll();
    }

    public ConstraintLayoutBinding2(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never calls for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        // Reports every variable as handled, although none of them is stored.
        return true;
    }
}
