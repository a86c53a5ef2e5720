package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of approver_list_view_seperator: the separator drawn between approver levels; only its root is held.
 */
public final class ApproverListViewSeperatorBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.approver_list_view_seperator_1, 1);
        sViewsWithIds.put(R.id.approver_list_view_seperator_2, 2);
        sViewsWithIds.put(R.id.approver_list_view_seperator_3, 3);
    }

    public ApproverListViewSeperatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ApproverListViewSeperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
