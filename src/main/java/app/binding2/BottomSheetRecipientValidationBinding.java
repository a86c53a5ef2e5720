package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of bottom_sheet_recipient_validation: the sheet choosing a recipient's verification; only its root is held.
 */
public final class BottomSheetRecipientValidationBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public BottomSheetRecipientValidationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private BottomSheetRecipientValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
