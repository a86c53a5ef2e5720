/*
 * Binds the summary list holder. mapBindings places two id-listed views at slots 1 and 2 behind
 * the root. The private constructor keeps no view field, clears the root's tag, registers the
 * binding on the root and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.contract.R;

/**
 * Binding of layout_summary_list_holder: the summary list holder; only its root is held.
 */
public final class LayoutSummaryListHolderBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both ids must be listed for the walk to place those views, even though no field keeps
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_summary_list_holder_1, 1);
        sViewsWithIds.put(R.id.layout_summary_list_holder_2, 2);
    }

    public LayoutSummaryListHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 is the root plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutSummaryListHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
