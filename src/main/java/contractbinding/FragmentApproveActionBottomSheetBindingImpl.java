/*
 * Binds the approve-action sheet: mapBindings fills nine slots from eight id entries, and the
 * comment box, check box and two action texts are handed to FormBinding3, whose constructor takes
 * the root first and the binding component in the middle. With no variables, executeBindings only
 * clears mDirtyFlags, and the flag methods share the instance lock with it.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import app.databinding.FormBinding3;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of fragment_approve_action_bottom_sheet: the sheet approving an action (comment box, notify check box, two action texts).
 */
public final class FragmentApproveActionBottomSheetBindingImpl extends FormBinding3 {
    /**
     * Slots 1 to 4 are mapped by id but never read; only slots 5 to 8 reach the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_1, 1);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_2, 2);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_3, 3);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_4, 4);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_5, 5);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_6, 6);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_7, 7);
        sViewsWithIds.put(R.id.fragment_approve_action_bottom_sheet_8, 8);
    }

    public long mDirtyFlags;

    public FragmentApproveActionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentApproveActionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the sibling bindings: root, then the EditText and check
        // box, then bindingComponent, then slots 7 and 8; a mismatch fails at the cast or wires a
        // different view.
        super(root, (EditText) bindings[5], (AppCompatCheckBox) bindings[6], bindingComponent, (ShellTextView) bindings[7], (ShellTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 instead of ORing, so any earlier bits are replaced by a single
            // full-refresh bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
