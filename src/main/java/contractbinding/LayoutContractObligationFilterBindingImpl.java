/*
 * Binds the contract and obligation filter form. mapBindings walks the inflated tree and places
 * fourteen id-listed views at slots 1 to 14 behind the root at slot 0. The private constructor
 * keeps only the root, as constraintLayout0, clears its tag, registers this binding on it and
 * calls invalidateAll. The inner views are not exposed as fields.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.contract.R;

/**
 * Binding of layout_contract_obligation_filter: the contract / obligation filter form (labels, spinners, the tag field and its chips).
 */
public final class LayoutContractObligationFilterBindingImpl extends RootOnlyBinding {
    /**
     * Maps each of the form's fourteen inner view ids to its slot number, 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_1, 1);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_2, 2);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_3, 3);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_4, 4);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_5, 5);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_6, 6);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_7, 7);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_8, 8);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_9, 9);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_10, 10);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_11, 11);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_12, 12);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_13, 13);
        sViewsWithIds.put(R.id.layout_contract_obligation_filter_14, 14);
    }

    /**
     * The root from slot 0, kept so callers can reach the form container directly.
     */
    public final ShellConstraintLayout constraintLayout0;

    public LayoutContractObligationFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 15 is the root plus the fourteen id slots. Adding a view to the table means
        // raising this count, because an index at or above it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutContractObligationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.constraintLayout0 = (ShellConstraintLayout) bindings[0];
        this.mDirtyFlags = -1L;
        this.constraintLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
