/*
 * Binds the previous negotiation cycle page. mapBindings places the root at slot 0 and one
 * id-mapped view at slot 1. The private constructor keeps neither of them, clears the root's tag,
 * registers the binding on the root and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.contract.R;

/**
 * Binding of fragment_view_previous_cycle: the previous negotiation cycle page (compose view found by id); only its root is held.
 */
public final class FragmentViewPreviousCycleBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id entry puts one inner view at slot 1; no field keeps it.
        sViewsWithIds.put(R.id.fragment_view_previous_cycle_1, 1);
    }

    public FragmentViewPreviousCycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are needed: the root at 0 and the id-mapped view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentViewPreviousCycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
