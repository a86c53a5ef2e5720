/*
 * Wraps one row of the fields-count list in a data binding that keeps only its root
 * ConstraintLayout. With no child ids registered, mapBindings returns a one-slot array whose slot
 * 0 is the root. That slot becomes rootLayout and then has its tag cleared. Dirty tracking and the
 * empty rebind come from RootOnlyBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of sign_sdk_fields_count_list_item_layout: one row of the fields-count list; only its root is held.
 */
public final class SignSdkFieldsCountListItemLayoutBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public SignSdkFieldsCountListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SignSdkFieldsCountListItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is always the root view that mapBindings was given, so the cast holds only while
        // that layout's root stays a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
