/*
 * Binds a filter sheet whose views are supplied by the caller and passed on to
 * ActivityBindingBase. onFieldChange always returns false, and executeBindings only clears
 * mDirtyFlags. hasPendingBindings reads that field alone, so it reports true from an invalidateAll
 * until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellTextView;

public final class FilterSheetBinding extends ActivityBindingBase {
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        // Eight view ids fill slots 1 to 8; no id maps to slot 0.
        sparseIntArray.put(2131362025, 1);
        VIEW_INDEX_MAP.put(2131363730, 2);
        VIEW_INDEX_MAP.put(2131362018, 3);
        VIEW_INDEX_MAP.put(2131362012, 4);
        VIEW_INDEX_MAP.put(2131362010, 5);
        VIEW_INDEX_MAP.put(2131363681, 6);
        VIEW_INDEX_MAP.put(2131362026, 7);
        VIEW_INDEX_MAP.put(2131362027, 8);
    }

    public FilterSheetBinding(View root, EditText applyBtn, AppCompatCheckBox clearAllSelection, DataBindingComponent bindingComponent, ShellTextView rbAllApprovals, ShellTextView rbApprovalsViewedByMe) {
        super(root, applyBtn, clearAllSelection, bindingComponent, rbAllApprovals, rbApprovalsViewedByMe);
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
     * Sets only bit 1 (value 2), replacing any earlier bits, then calls requestRebind().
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
        // Only variable id 57 returns true, after the value is cast to ContractViewModel2; a value
        // of another type throws ClassCastException.
        if (57 != variableId) {
            return false;
        }
        ContractViewModel2 ContractVM = (ContractViewModel2) variable;
        return true;
    }
}
