/*
 * Binds the previous negotiation cycle row. mapBindings places six id-listed views at slots 1 to 6
 * behind the root. The private constructor keeps no view field, clears the root's tag, registers
 * the binding on it and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of layout_view_previous_negotiation_cycle: the previous negotiation cycle row; only its root is held.
 */
public final class LayoutViewPreviousNegotiationCycleBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the row's six inner view ids to slots 1 to 6; none of those views becomes a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_1, 1);
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_2, 2);
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_3, 3);
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_4, 4);
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_5, 5);
        sViewsWithIds.put(R.id.layout_view_previous_negotiation_cycle_6, 6);
    }

    public LayoutViewPreviousNegotiationCycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 7 is the root plus the six id slots; any new id needs a slot below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutViewPreviousNegotiationCycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Marks every dirty bit before the base invalidateAll runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
