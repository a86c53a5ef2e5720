/*
 * Binds the action-info sheet: mapBindings fills eight slots, with 1 to 4 coming from binding tags
 * and 5 to 7 from the id table, and five text views go to ContactBinding. setViewModel stores the
 * model and sets bit 0x2, while executeBindings only clears the flags, so no view text is set from
 * the model in this class.
 */
package contractbinding;

import android.util.SparseIntArray;
import app.contract.viewmodel.ContractViewModel2;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.databinding.ContactBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of fragment_action_info_bottom: the sheet showing an action's details (title, texts, comment box).
 */
public final class FragmentActionInfoBottomBindingImpl extends ContactBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 7 are found by id; slots 1 to 4 are tagged views, which is why the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.fragment_action_info_bottom_5, 5);
        sViewsWithIds.put(R.id.fragment_action_info_bottom_6, 6);
        sViewsWithIds.put(R.id.fragment_action_info_bottom_7, 7);
    }

    public long mDirtyFlags;

    public FragmentActionInfoBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentActionInfoBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1, 7, 4, 2 and 3 in the base class's parameter order; slot 7 is the one
        // passed view whose tag is left alone, since it was matched by id.
        super(bindingComponent, root, (ShellTextView) bindings[1], (ShellTextView) bindings[7], (ShellTextView) bindings[4], (ShellTextView) bindings[2], (ShellTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[4]).setTag(null);
        ((ShellTextView) bindings[2]).setTag(null);
        ((ShellTextView) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(ContractViewModel2 value) {
        this.viewModel = value;
        synchronized (this) {
            // ORs in 0x2 instead of assigning, so a full-refresh bit 0x1 already set by
            // invalidateAll is kept.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
