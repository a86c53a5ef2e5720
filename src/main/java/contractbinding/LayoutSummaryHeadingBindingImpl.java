/*
 * Binds a summary section heading. mapBindings places two id-listed views at slots 1 and 2 behind
 * the root. The private constructor keeps none of them, clears the root's tag, registers the
 * binding on the root and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of layout_summary_heading: a summary section heading; only its root is held.
 */
public final class LayoutSummaryHeadingBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists the two inner views by id so the walk places them at slots 1 and 2; no field holds
        // either one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_summary_heading_1, 1);
        sViewsWithIds.put(R.id.layout_summary_heading_2, 2);
    }

    public LayoutSummaryHeadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutSummaryHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
