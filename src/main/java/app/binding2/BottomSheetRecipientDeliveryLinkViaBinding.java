/*
 * Concrete binding for the delivery-mode sheet. It maps the root and two included option rows and
 * passes the rows to DeliveryModeBinding as emailItem and smsItem. It also nests their bindings
 * under this one. Each rebind sets the two row titles from string resources and then flushes the
 * rows' own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * Binding of bottom_sheet_recipient_delivery_link_via: the sheet choosing how a recipient gets the link: e-mail, or e-mail and SMS, each an included
 * layout_zs_sdk_list_item_drop_down_selection row whose title this binding sets.
 */
public final class BottomSheetRecipientDeliveryLinkViaBinding extends DeliveryModeBinding {
    /**
     * Three slots: the root at 0, the e-mail row at 1 and the e-mail-and-SMS row at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"}, new int[]{1, 2}, new int[]{R.layout.layout_zs_sdk_list_item_drop_down_selection, R.layout.layout_zs_sdk_list_item_drop_down_selection});
    }

    public BottomSheetRecipientDeliveryLinkViaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetRecipientDeliveryLinkViaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemStateBinding) bindings[1], (ItemStateBinding) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.emailItem);
        setContainedBinding(this.smsItem);
        // All bits are set until invalidateAll below replaces them with the single full-pass bit.
        this.mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.emailItem.invalidateAll();
        this.smsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Either row's own pending work counts, so the sheet reports pending until both rows are
        // flushed.
        if (this.emailItem.hasPendingBindings()) return true;
        if (this.smsItem.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both titles are rewritten on any dirty bit; with no bit set, only the rows' pending
        // bindings run.
        if (dirtyFlags != 0) {
            this.emailItem.setTitle(getRoot().getResources().getString(R.string.zs_email));
            this.smsItem.setTitle(getRoot().getResources().getString(R.string.zs_email_and_sms));
        }
        // Order matters: the titles are set first, then the rows run, so the new text is bound in
        // this pass.
        executeBindingsOn(this.emailItem);
        executeBindingsOn(this.smsItem);
    }
}
