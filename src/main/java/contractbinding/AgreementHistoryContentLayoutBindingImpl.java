/*
 * Maps the history content row into 3 slots, with slot 0 as the root, and keeps the title (slot 1)
 * and message (slot 2) as fields. Everything else, including the dirty flags and invalidateAll,
 * comes from RootOnlyBinding.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of agreement_history_content_layout: an agreement-history entry row with its title and message,
 * both found by the ids the history adapter also reads.
 */
public final class AgreementHistoryContentLayoutBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTitle, 1);
        sViewsWithIds.put(R.id.contentMessage, 2);
    }

    public final ShellTextView textView2;
    public final ShellTextView textView1;

    public AgreementHistoryContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AgreementHistoryContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RootOnlyBinding takes only the root, so the two text views are kept here rather than
        // passed up.
        super(bindingComponent, root);
        this.textView2 = (ShellTextView) bindings[2];
        this.textView1 = (ShellTextView) bindings[1];
        // Marks every bit dirty before invalidateAll requests the first rebind.
        this.mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
