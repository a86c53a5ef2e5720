/*
 * Binds a sheet layout that has no variables and no observed fields. executeBindings only clears
 * mDirtyFlags, onFieldChange always returns false, and setVariable returns true for every id.
 * invalidateAll sets value 1 and requests a rebind, so hasPendingBindings reports true until the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellConstraintLayout;

public final class ApprovalSheetBinding extends SheetBindingBase {
    // View id -> index in the bound views array
    public static final SparseIntArray VIEW_INDEX_MAP;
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX_MAP = sparseIntArray;
        // Fourteen view ids fill slots 1 to 14; no id maps to slot 0.
        sparseIntArray.put(2131362174, 1);
        VIEW_INDEX_MAP.put(2131363275, 2);
        VIEW_INDEX_MAP.put(2131363422, 3);
        VIEW_INDEX_MAP.put(2131363285, 4);
        VIEW_INDEX_MAP.put(2131364022, 5);
        VIEW_INDEX_MAP.put(2131363289, 6);
        VIEW_INDEX_MAP.put(2131364080, 7);
        VIEW_INDEX_MAP.put(2131363291, 8);
        VIEW_INDEX_MAP.put(2131363287, 9);
        VIEW_INDEX_MAP.put(2131363274, 10);
        VIEW_INDEX_MAP.put(2131362894, 11);
        VIEW_INDEX_MAP.put(2131363162, 12);
        VIEW_INDEX_MAP.put(2131362201, 13);
        VIEW_INDEX_MAP.put(2131363281, 14);
    }

    public ApprovalSheetBinding(DataBindingComponent bindingComponent, View root, ShellConstraintLayout layView) {
        super(bindingComponent, root, layView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and any value, without casting the value.
        return true;
    }
}
