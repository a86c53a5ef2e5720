/*
 * Builds a variable-free view binding: the public constructor has mapBindings fill a four-slot
 * array, and the private one clears the root's tag and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, so a rebind
 * only clears the flags and sets no view values.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.PlainBinding;
import com.zoho.contract.R;

/**
 * Binding of approver_list_view_seperator: the separator drawn between approver levels; only its root is held.
 * ApprovalViewBindings inflates it by number as a PlainBinding.
 */
public final class ApproverListViewSeperatorBindingImpl extends PlainBinding {
    /**
     * Maps three view ids to slots 1 to 3; slot 0 is the root, which is why mapBindings is asked
     * for four slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.approver_list_view_seperator_1, 1);
        sViewsWithIds.put(R.id.approver_list_view_seperator_2, 2);
        sViewsWithIds.put(R.id.approver_list_view_seperator_3, 3);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags;

    public ApproverListViewSeperatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ApproverListViewSeperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id and ignores the value, because the layout binds none.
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
