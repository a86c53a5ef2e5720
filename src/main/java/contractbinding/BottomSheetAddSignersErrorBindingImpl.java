/*
 * Binds the add-signers error sheet: mapBindings fills a six-slot array, three text views go to
 * the base constructor, and two plain views are stored as postError and cancelButton; then the
 * root is tagged and a rebind is requested. The binding carries no variables, so executeBindings
 * only resets mDirtyFlags, and every flag method locks on the instance so readers and writers see
 * one consistent value.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.SummaryBindingBase;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of bottom_sheet_add_signers_error: the sheet listing signers that must be added before sending.
 */
public final class BottomSheetAddSignersErrorBindingImpl extends SummaryBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_add_signers_error_1, 1);
        sViewsWithIds.put(R.id.bottom_sheet_add_signers_error_2, 2);
        sViewsWithIds.put(R.id.bottom_sheet_add_signers_error_3, 3);
        sViewsWithIds.put(R.id.bottom_sheet_add_signers_error_4, 4);
        sViewsWithIds.put(R.id.bottom_sheet_add_signers_error_5, 5);
    }

    public long mDirtyFlags;

    public BottomSheetAddSignersErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BottomSheetAddSignersErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 3 are passed in this order; the base constructor's parameter order
        // decides which field each one lands in, so reordering them would wire a different text
        // view to each field.
        super(bindingComponent, root, (ShellTextView) bindings[4], (ShellTextView) bindings[5], (ShellTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.postError = (View) bindings[1];
        this.cancelButton = (View) bindings[2];
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for every id without storing anything, so a caller setting a variable on
        // this binding never sees a rejection.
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
