/*
 * Binds the dialog showing why a signature was rejected. mapBindings fills a seven-slot array, and
 * the private constructor keeps the text views at slots 1 and 2 as fields. It then clears the tags
 * on those two views and on the root, registers the binding on the root and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of sign_rejected_detail_custom_dialog_layout: the dialog showing why a signature was rejected (title and message).
 */
public final class SignRejectedDetailCustomDialogLayoutBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 to 6 are listed by id. Slots 1 and 2 are not, so mapBindings must reach
        // those views through the tags the layout gives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_rejected_detail_custom_dialog_layout_3, 3);
        sViewsWithIds.put(R.id.sign_rejected_detail_custom_dialog_layout_4, 4);
        sViewsWithIds.put(R.id.sign_rejected_detail_custom_dialog_layout_5, 5);
        sViewsWithIds.put(R.id.sign_rejected_detail_custom_dialog_layout_6, 6);
    }

    /**
     * The two text views read from slots 1 and 2.
     */
    public final ShellTextView textView1;
    public final ShellTextView textView2;

    public SignRejectedDetailCustomDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignRejectedDetailCustomDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textView1 = (ShellTextView) bindings[1];
        this.textView2 = (ShellTextView) bindings[2];
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find the views, and this must happen before the root
        // is registered.
        this.textView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
