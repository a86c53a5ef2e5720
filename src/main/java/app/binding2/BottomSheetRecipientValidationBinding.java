/*
 * Concrete binding for the recipient-verification sheet. Five included selection rows (slots 1 to
 * 5) and the verify button (slot 6) are mapped from the inflated view and handed to
 * VerificationDialogBinding. The rows become contained bindings of this one, so invalidation,
 * pending checks and rebinding all fan out to them. A rebind writes the five row titles from
 * string resources and then executes each row's bindings; the button is only exposed and never
 * written here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.sign.sdk.R;

/**
 * Binding of bottom_sheet_recipient_validation: the sheet choosing how a recipient is verified, five
 * included layout_zs_sdk_authentication_list_item_selection rows whose titles this binding sets, and
 * the verify button.
 */
public final class BottomSheetRecipientValidationBinding extends VerificationDialogBinding {
    /**
     * Seven slots: the root, five included rows and the button found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection", "layout_zs_sdk_authentication_list_item_selection"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.layout_zs_sdk_authentication_list_item_selection, R.layout.layout_zs_sdk_authentication_list_item_selection, R.layout.layout_zs_sdk_authentication_list_item_selection, R.layout.layout_zs_sdk_authentication_list_item_selection, R.layout.layout_zs_sdk_authentication_list_item_selection});
        sViewsWithIds = new SparseIntArray();
        // The button is the only view found by id rather than by include, at slot 6 right after
        // the five rows.
        sViewsWithIds.put(R.id.recipient_verify_button, 6);
    }

    public BottomSheetRecipientValidationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomSheetRecipientValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows are passed in ascending slot order 1 to 5, followed by the button.
        super(bindingComponent, root, (HeaderBindingBase) bindings[1], (HeaderBindingBase) bindings[2], (HeaderBindingBase) bindings[3], (HeaderBindingBase) bindings[4], (HeaderBindingBase) bindings[5], (MaterialButton) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.noneHeader);
        setContainedBinding(this.smsHeader);
        setContainedBinding(this.emailHeader);
        setContainedBinding(this.offlineHeader);
        setContainedBinding(this.kbaHeader);
        // All bits are set until invalidateAll narrows them to 0x1, and no other bit is ever used.
        this.mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each row is invalidated as well, so one call here forces all five titles and the rows'
        // own content to rebind.
        this.noneHeader.invalidateAll();
        this.smsHeader.invalidateAll();
        this.emailHeader.invalidateAll();
        this.offlineHeader.invalidateAll();
        this.kbaHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // The rows are polled in order, and the first pending one ends the check.
        if (this.noneHeader.hasPendingBindings()) return true;
        if (this.smsHeader.hasPendingBindings()) return true;
        if (this.emailHeader.hasPendingBindings()) return true;
        if (this.offlineHeader.hasPendingBindings()) return true;
        if (this.kbaHeader.hasPendingBindings()) return true;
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
        // One flag guards all five titles, so any dirty state rewrites every row; titles set this
        // way stay until the next full pass.
        if (dirtyFlags != 0) {
            this.noneHeader.setTitle(getRoot().getResources().getString(R.string.zs_verification_none_rcp));
            this.smsHeader.setTitle(getRoot().getResources().getString(R.string.zs_verification_sms_rcp));
            this.emailHeader.setTitle(getRoot().getResources().getString(R.string.zs_verification_email_rcp));
            this.offlineHeader.setTitle(getRoot().getResources().getString(R.string.zs_verification_offline_rcp));
            this.kbaHeader.setTitle(getRoot().getResources().getString(R.string.zs_verification_kba_rcp));
        }
        // Runs after the titles, so each row applies its new title in this pass.
        executeBindingsOn(this.noneHeader);
        executeBindingsOn(this.smsHeader);
        executeBindingsOn(this.emailHeader);
        executeBindingsOn(this.offlineHeader);
        executeBindingsOn(this.kbaHeader);
    }
}
