/*
 * Maps the amendment detail layout's eight text views into slots 1 to 8 and passes them to
 * AmendmentBinding in its parameter order, which differs from slot order. Setting an amendment
 * stores it and marks a rebind. executeBindings writes no view, so this binding does not fill the
 * row texts.
 */
package contractbinding;

import android.util.SparseIntArray;
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Amendment;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.AmendmentBinding;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of amendment_detail_layout: an amendment's detail rows.
 * Its views are found by the ids the layout gives them (the names of the base binding's fields).
 */
public final class AmendmentDetailLayoutBindingImpl extends AmendmentBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow no field order: notesView is slot 1 yet goes last to the base constructor,
        // and labelView is slot 5 yet goes first.
        sViewsWithIds.put(R.id.labelView, 5);
        sViewsWithIds.put(R.id.valueView, 6);
        sViewsWithIds.put(R.id.dateView, 7);
        sViewsWithIds.put(R.id.amountView, 8);
        sViewsWithIds.put(R.id.statusView, 2);
        sViewsWithIds.put(R.id.typeView, 3);
        sViewsWithIds.put(R.id.ownerView, 4);
        sViewsWithIds.put(R.id.notesView, 1);
    }

    public long mDirtyFlags;

    public AmendmentDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only slots 0 to 8 receive views; the rest of the 11 stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AmendmentDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShellTextView) bindings[5], (ShellTextView) bindings[6], (ShellTextView) bindings[7], (ShellTextView) bindings[8], (ShellTextView) bindings[2], (ShellTextView) bindings[3], (ShellTextView) bindings[4], (ShellTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        root.setTag(null);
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
        // Accepts any id without storing it; the amendment is set only through setAmendment.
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
    public void setAmendment(Amendment value) {
        // Stored in the field AmendmentBinding declares; bit 0x2 then marks it changed and is
        // added to any bits already set.
        this.amendment = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
