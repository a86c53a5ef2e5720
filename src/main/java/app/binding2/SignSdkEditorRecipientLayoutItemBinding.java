/*
 * Wraps the editor's recipient item layout in a data binding that keeps no view fields at all.
 * mapBindings still walks the tree into a one-slot array, so the root's tag can be cleared and the
 * binding tagged onto the root. RootOnlyBinding supplies the rebind that does nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of sign_sdk_editor_recipient_layout_item: one recipient of the editor's recipient list; nothing is bound.
 */
public final class SignSdkEditorRecipientLayoutItemBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public SignSdkEditorRecipientLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SignSdkEditorRecipientLayoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // All bits at first; invalidateAll below leaves one dirty bit, and the first rebind clears
        // it.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
