/*
 * Binds a summary heading row. mapBindings places four id-listed views at slots 1 to 4 behind the
 * root at 0. The private constructor keeps only the root, as constraintLayout0, clears its tag,
 * registers the binding on it and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.contract.R;

/**
 * Binding of layout_summary_heading_item_holder: a summary heading row (title, icon, value, item list).
 */
public final class LayoutSummaryHeadingItemHolderBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four inner ids fill slots 1 to 4; none of those views is exposed as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_summary_heading_item_holder_1, 1);
        sViewsWithIds.put(R.id.layout_summary_heading_item_holder_2, 2);
        sViewsWithIds.put(R.id.layout_summary_heading_item_holder_3, 3);
        sViewsWithIds.put(R.id.layout_summary_heading_item_holder_4, 4);
    }

    /**
     * The root from slot 0, the only view this binding keeps.
     */
    public final ShellConstraintLayout constraintLayout0;

    public LayoutSummaryHeadingItemHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 5 is the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutSummaryHeadingItemHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.constraintLayout0 = (ShellConstraintLayout) bindings[0];
        this.mDirtyFlags = -1L;
        this.constraintLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
