/*
 * Maps the history header row into 3 slots, with slot 0 as the root, and keeps the title text
 * (slot 1) and download icon (slot 2) as fields. The binding cycle, including the dirty flags,
 * comes from RootOnlyBinding.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of agreement_history_header_layout: the agreement-history header row (title and download icon),
 * both found by the ids the history adapter also reads.
 */
public final class AgreementHistoryHeaderLayoutBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 1);
        sViewsWithIds.put(R.id.headerDownload, 2);
    }

    public final ShellImageView imageView2;
    public final ShellTextView textView1;

    public AgreementHistoryHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AgreementHistoryHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root goes to RootOnlyBinding; the icon and title are held here.
        super(bindingComponent, root);
        this.imageView2 = (ShellImageView) bindings[2];
        this.textView1 = (ShellTextView) bindings[1];
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag once mapBindings has used it; setRootTag then records this
        // binding on the same view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
