/*
 * Concrete binding for an empty-state layout with no variables. Its constructor maps three slots
 * by id, passes 0 observed fields to the base and requests one rebind. After that, executeBindings
 * just clears the dirty flag.
 */
package app.databinding2;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateItemBinding extends EmptyStateBinding {
    /**
     * Ids for slots 1 and 2; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.my_activity_empty_state_text, 1);
        viewIds.put(R.id.empty_state_text, 2);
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
        // Reports true for every id without storing anything.
        return true;
    }
    public EmptyStateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private EmptyStateItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // Delegating with 0 gives the base no observed fields, which matches an onFieldChange that
        // always returns false.
        this(bindingComponent, root, 0);
        MaterialAutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) mappedViews[2];
        TextInputLayout inputLayout = (TextInputLayout) mappedViews[1];
        // -1 marks every bit dirty until invalidateAll replaces it with bit 1, so the binding
        // stays pending until executeBindings runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public EmptyStateItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
