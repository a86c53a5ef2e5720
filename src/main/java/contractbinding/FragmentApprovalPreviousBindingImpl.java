/*
 * Binds a page whose two id-mapped children are found but not kept: mapBindings fills three slots,
 * only the ConstraintLayout root in slot 0 is touched, and the constructor then attaches the
 * binding to the root and requests a rebind.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.contract.R;

/**
 * Binding of fragment_approval_previous: the previous-approvals page (list and compose view found by id); only its root is held.
 */
public final class FragmentApprovalPreviousBindingImpl extends RootOnlyBinding {
    /**
     * Slots 1 and 2 are looked up by id so mapBindings fills them, but neither is stored in a
     * field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_approval_previous_1, 1);
        sViewsWithIds.put(R.id.fragment_approval_previous_2, 2);
    }

    public FragmentApprovalPreviousBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentApprovalPreviousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
