/*
 * Maps an item form row's inflated views and passes the checkbox, three labels and the edit text
 * up to CheckableRowBinding, binding no data. Construction reads nine slots, clears the root's tag
 * and invalidates. executeBindings only clears the dirty flags, and the view model under id 57 is
 * accepted and discarded.
 */
package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.contract.viewmodel.ContractViewModel2;
import com.cynovia.view.widgets.ShellTextView;

public final class ItemFormBinding extends CheckableRowBinding {
    /**
     * Keys fill slots 1 through 8; slots 1, 2 and 4 are mapped but handed to no field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363730, 2);
        sViewsWithIds.put(2131363461, 3);
        sViewsWithIds.put(2131363463, 4);
        sViewsWithIds.put(2131363267, 5);
        sViewsWithIds.put(2131363462, 6);
        sViewsWithIds.put(2131363459, 7);
        sViewsWithIds.put(2131363460, 8);
    }
    public long mDirtyFlags;


    public ItemFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CheckBox checkBox, ShellTextView firstLabel, ShellTextView secondLabel, ShellTextView thirdLabel, EditText editText) {
        super(bindingComponent, root, checkBox, firstLabel, secondLabel, thirdLabel, editText);
    }

    public ItemFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The labels come from slots 7, 8 and 3 in that order, not in slot order; the checkbox is
        // slot 5 and the edit text slot 6.
        this(bindingComponent, root, (CheckBox) bindings[5], (ShellTextView) bindings[7], (ShellTextView) bindings[8], (ShellTextView) bindings[3], (EditText) bindings[6]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the -1 with exactly 0x2, so hasPendingBindings stays true until
        // executeBindings runs once.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (57 == variableId) {
            // The view model is accepted but not bound to any view here.
            ContractViewModel2 viewModel = (ContractViewModel2) variable;
            variableSet = true;
        }
        // Returns false for every id except 57, telling the caller the variable does not belong to
        // this layout.
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
