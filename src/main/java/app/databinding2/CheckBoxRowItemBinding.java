/*
 * Concrete binding for a check box row whose views are found by id. With no variables or observed
 * fields, executeBindings only clears the single dirty bit that invalidateAll sets during
 * construction.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class CheckBoxRowItemBinding extends CheckBoxRowBinding {
    /**
     * Slot numbers for mapBindings: the check box at 1 and its label at 2, with 0 left for the
     * root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.checkbox, 1);
        viewIds.put(R.id.my_activity_checkbox_label, 2);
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
        // Returns true for any id and keeps nothing; no flag is set and no rebind is requested.
        return true;
    }
    public CheckBoxRowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and the two ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private CheckBoxRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (CheckBox) mappedViews[1], (TextView) mappedViews[2]);
        CheckBox checkBox = (CheckBox) mappedViews[1];
        TextView textView = (TextView) mappedViews[2];
        // Every bit stays dirty until invalidateAll narrows the flags to bit 1; a pending binding
        // then remains until executeBindings clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public CheckBoxRowItemBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox, TextView textView) {
        super(dataBindingComponent, view, checkBox, textView);
    }
}
