/*
 * Binds the sheet telling that no approval is set up. The public constructor has mapBindings walk
 * the view tree and place each view listed in sViewsWithIds at its slot. The private constructor
 * then copies four text views out of that array into public fields. It ends by clearing the root's
 * tag, registering the binding on the root view and calling invalidateAll; the base class supplies
 * the rest of the binding behaviour.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of fragment_show_no_approval_bottom_sheet: the sheet telling that no approval is set up.
 */
public final class FragmentShowNoApprovalBottomSheetBindingImpl extends RootOnlyBinding {
    /**
     * Maps the layout's view ids to slots 1 to 6; slot 0 holds the root, so the array is sized 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_1, 1);
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_2, 2);
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_3, 3);
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_4, 4);
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_5, 5);
        sViewsWithIds.put(R.id.fragment_show_no_approval_bottom_sheet_6, 6);
    }

    public final ShellTextView textView6;
    public final ShellTextView textView5;
    public final ShellTextView textView3;
    public final ShellTextView textView4;

    public FragmentShowNoApprovalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentShowNoApprovalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Only slots 3 to 6 become fields; the walk still finds the views at slots 1 and 2, but
        // nothing keeps them.
        this.textView6 = (ShellTextView) bindings[6];
        this.textView5 = (ShellTextView) bindings[5];
        this.textView3 = (ShellTextView) bindings[3];
        this.textView4 = (ShellTextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared first, and then the root is tagged with this binding so the binding can
        // later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }
}
