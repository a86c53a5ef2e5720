/*
 * Binds a form layout with a start input and an end input, each with its own text input layout and
 * helper text view, all held by FormBindingBase. Nothing is observed: onFieldChange returns false
 * and executeBindings only clears mDirtyFlags. invalidateAll sets a bit and requests a rebind, so
 * hasPendingBindings is true only between an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;

public final class FormBinding extends FormBindingBase {
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        // Eleven view ids fill slots 1 to 11; id 2131363730 also appears in the filter sheet and
        // summary tables.
        sparseIntArray.put(2131362447, 1);
        VIEW_INDEX_MAP.put(2131363730, 2);
        VIEW_INDEX_MAP.put(2131363461, 3);
        VIEW_INDEX_MAP.put(2131362455, 4);
        VIEW_INDEX_MAP.put(2131362454, 5);
        VIEW_INDEX_MAP.put(2131362452, 6);
        VIEW_INDEX_MAP.put(2131362451, 7);
        VIEW_INDEX_MAP.put(2131363463, 8);
        VIEW_INDEX_MAP.put(2131363459, 9);
        VIEW_INDEX_MAP.put(2131363460, 10);
        VIEW_INDEX_MAP.put(2131362450, 11);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root, MaterialAutoCompleteTextView startInput, TextInputLayout startLayout, MaterialAutoCompleteTextView endInput, TextInputLayout endLayout, ShellTextView startHelper, ShellTextView endHelper) {
        // The six views are passed to FormBindingBase in the same start-then-end order in which
        // they arrive.
        super(bindingComponent, root, startInput, startLayout, endInput, endLayout, startHelper, endHelper);
    }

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

    /**
     * Sets only bit 1 (value 2), replacing earlier bits, then calls requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 190 is accepted: the value is cast to ContractViewModel2 and true is
        // returned, while any other id gives false.
        if (190 != variableId) {
            return false;
        }
        ContractViewModel2 ContractVM = (ContractViewModel2) variable;
        return true;
    }
}
