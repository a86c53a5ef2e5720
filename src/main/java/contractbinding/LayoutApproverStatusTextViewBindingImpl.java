/*
 * Binds an approver's status text layout. mapBindings places two id-listed views at slots 1 and 2
 * behind the root. The private constructor keeps only the root, as constraintLayout0, clears its
 * tag, registers the binding on it and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of layout_approver_status_text_view: an approver's status text with its marker view.
 */
public final class LayoutApproverStatusTextViewBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_approver_status_text_view_1, 1);
        sViewsWithIds.put(R.id.layout_approver_status_text_view_2, 2);
    }

    /**
     * The root view taken from slot 0; it is the same view as the root passed to the constructor.
     */
    public final ConstraintLayout constraintLayout0;

    public LayoutApproverStatusTextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers the root plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutApproverStatusTextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.constraintLayout0 = (ConstraintLayout) bindings[0];
        this.mDirtyFlags = -1L;
        this.constraintLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
