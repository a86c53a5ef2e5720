package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of bottom_sheet_recipient_action_type: the sheet choosing a recipient's action; only its root is held.
 */
public final class BottomSheetRecipientActionTypeBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public BottomSheetRecipientActionTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private BottomSheetRecipientActionTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
