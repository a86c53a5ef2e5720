/*
 * Wraps the editor's field-widget layout in a data binding that keeps only its root
 * ConstraintLayout. No child ids are registered, so mapBindings fills a one-slot array holding
 * just the root, and that slot becomes rootLayout. Dirty tracking and rebinds come from
 * RootOnlyBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of sign_sdk_editor_filed_widget_layout: one field widget of the editor; only its root is held.
 */
public final class SignSdkEditorFiledWidgetLayoutBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        // Left empty because no child view is picked out; this is why the array size passed to
        // mapBindings is 1.
        sViewsWithIds = new SparseIntArray();
    }

    public SignSdkEditorFiledWidgetLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SignSdkEditorFiledWidgetLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
