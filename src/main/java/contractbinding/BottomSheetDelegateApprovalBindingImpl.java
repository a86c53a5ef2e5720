/*
 * Maps the delegate-approval sheet into a twelve-slot array and keeps six of those views as public
 * fields for the calling screen to fill and listen to. It overrides no flag or rebind method, so
 * dirty-flag handling and executeBindings come from RootOnlyBinding; the inherited mDirtyFlags is
 * set to -1 here before invalidateAll runs.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.contract.R;

/**
 * Binding of bottom_sheet_delegate_approval: the sheet delegating an approval (two drop-downs with their input layouts, two action texts).
 */
public final class BottomSheetDelegateApprovalBindingImpl extends RootOnlyBinding {
    /**
     * Eleven ids map to slots 1 to 11; slot 0 is the root, hence the size of twelve passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_1, 1);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_2, 2);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_3, 3);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_4, 4);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_5, 5);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_6, 6);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_7, 7);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_8, 8);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_9, 9);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_10, 10);
        sViewsWithIds.put(R.id.bottom_sheet_delegate_approval_11, 11);
    }

    /**
     * Each public field is a direct cast of its slot, so if the layout puts another view type
     * under that id, construction fails with ClassCastException.
     */
    public final MaterialAutoCompleteTextView autoCompleteTextView7;
    public final TextInputLayout textInputLayout6;
    public final MaterialAutoCompleteTextView autoCompleteTextView5;
    public final TextInputLayout textInputLayout4;
    public final ShellTextView textView9;
    public final ShellTextView textView10;

    public BottomSheetDelegateApprovalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BottomSheetDelegateApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.autoCompleteTextView7 = (MaterialAutoCompleteTextView) bindings[7];
        this.textInputLayout6 = (TextInputLayout) bindings[6];
        this.autoCompleteTextView5 = (MaterialAutoCompleteTextView) bindings[5];
        this.textInputLayout4 = (TextInputLayout) bindings[4];
        this.textView9 = (ShellTextView) bindings[9];
        this.textView10 = (ShellTextView) bindings[10];
        // Set after the fields and before invalidateAll, so every bit is pending until the first
        // rebind.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
