/*
 * Concrete binding for a list footer layout with no variables. Three slots are mapped by id, the
 * root's tag is cleared and one rebind is requested; executeBindings only clears the dirty flag.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class ListFooterItemBinding extends ListFooterBinding {
    /**
     * Ids for slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.center_icon, 1);
        viewIds.put(R.id.center_text, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long dirtyFlags = 1;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object localFieldId, int variableId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }
    public ListFooterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ListFooterItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // The base receives 0 observed fields, so onFieldChange has no slots to handle.
        this(bindingComponent, root, 0);
        MaterialButton button = (MaterialButton) mappedViews[1];
        ProgressBar progressBar = (ProgressBar) mappedViews[2];
        // Every bit stays dirty until invalidateAll narrows the flags to bit 1, which stays
        // pending until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ListFooterItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
