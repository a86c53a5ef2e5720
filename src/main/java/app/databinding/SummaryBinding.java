/*
 * Binds a summary layout whose title, subtitle and value text views are held by
 * SummaryBindingBase, with nothing observed. executeBindings only clears mDirtyFlags and
 * onFieldChange always returns false. hasPendingBindings is true from an invalidateAll until the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellTextView;

public final class SummaryBinding extends SummaryBindingBase {
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;

        // Five view ids fill slots 1 to 5; no id maps to slot 0.
        sparseIntArray.put(2131362543, 1);
        sparseIntArray.put(2131363730, 2);
        sparseIntArray.put(2131363461, 3);
        sparseIntArray.put(2131363459, 4);
        sparseIntArray.put(2131363460, 5);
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
     * Replaces all bits with value 2 before calling requestRebind().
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

    public SummaryBinding(DataBindingComponent bindingComponent, View root, ShellTextView subtitleView, ShellTextView titleView, ShellTextView valueView) {
        super(bindingComponent, root, subtitleView, titleView, valueView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Starts true and becomes false for any id other than 57; for 57 the value is cast to
        // ContractViewModel2, which throws ClassCastException for another type.
        boolean variableSet = true;
        if (57 != variableId) {
            variableSet = false;
        } else {
            ContractViewModel2 ContractVM = (ContractViewModel2) variable;
        }
        return variableSet;
    }
}
