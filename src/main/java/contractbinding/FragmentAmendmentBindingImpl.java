/*
 * Wraps a layout with a FrameLayout root and nothing else to bind: mapBindings gets a one-slot
 * array and no id entries, slot 0 is the root, and once its tag is cleared and this binding is
 * attached, invalidateAll queues a first rebind that sets nothing.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of fragment_amendment: the amendments tab (a refreshable list); only its root is held.
 */
public final class FragmentAmendmentBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentAmendmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragmentAmendmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
