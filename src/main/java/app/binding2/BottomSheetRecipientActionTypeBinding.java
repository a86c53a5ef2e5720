/*
 * Binds the recipient action-type sheet, whose four option rows are separate included bindings.
 * Construction maps the root and the four includes, registers the includes as children and
 * invalidates everything. Each rebind writes the four titles from string resources and runs the
 * children's pending bindings in the same pass. No variable or observable field drives this
 * binding, so its own flag only means the titles must be written again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.R;

/**
 * Binding of bottom_sheet_recipient_action_type: the sheet choosing a recipient's action: approve, sign in person, view, sign, each an included
 * layout_zs_sdk_list_item_drop_down_selection row whose title this binding sets.
 */
public final class BottomSheetRecipientActionTypeBinding extends QuadButtonBinding {
    /**
     * Five slots: the root at 0 and the four included rows at 1 to 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Empty: the sheet has no other views looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.layout_zs_sdk_list_item_drop_down_selection, R.layout.layout_zs_sdk_list_item_drop_down_selection, R.layout.layout_zs_sdk_list_item_drop_down_selection, R.layout.layout_zs_sdk_list_item_drop_down_selection});
    }

    public BottomSheetRecipientActionTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetRecipientActionTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included rows go to the base constructor in descending slot order: 4, 3, 2, 1.
        super(bindingComponent, root, (ItemStateBinding) bindings[4], (ItemStateBinding) bindings[3], (ItemStateBinding) bindings[2], (ItemStateBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering each include as a contained binding makes this binding its parent, so the
        // child's rebind requests and pending state pass through this one.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        setContainedBinding(this.thirdButton);
        setContainedBinding(this.fourthButton);
        this.mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh also rebinds their own content.
        this.firstButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.thirdButton.invalidateAll();
        this.fourthButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Checked outside the lock, because each child guards its own flags.
        if (this.firstButton.hasPendingBindings()) return true;
        if (this.secondButton.hasPendingBindings()) return true;
        if (this.thirdButton.hasPendingBindings()) return true;
        if (this.fourthButton.hasPendingBindings()) return true;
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
        // Any set bit rewrites all four titles, since they are fixed resource strings.
        if (dirtyFlags != 0) {
            this.firstButton.setTitle(getRoot().getResources().getString(R.string.request_deatails_action_approver));
            this.secondButton.setTitle(getRoot().getResources().getString(2131953984));
            this.thirdButton.setTitle(getRoot().getResources().getString(R.string.request_deatails_action_view));
            this.fourthButton.setTitle(getRoot().getResources().getString(R.string.request_deatails_action_sign));
        }
        // Runs after the titles are set, so each row binds its new title in this same pass rather
        // than waiting for a later frame.
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.fourthButton);
    }
}
