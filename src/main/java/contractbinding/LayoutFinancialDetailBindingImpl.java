/*
 * Binds the financial section of the contract summary to the base class's fields. mapBindings
 * fills six slots: the root at 0 and five views found through the id table. The constructor passes
 * them to the base in the base's parameter order. Dirty state is one flag word under this object's
 * lock: invalidateAll sets 0x1, setViewModel ORs in 0x2, and executeBindings sets it back to 0
 * without writing to any view.
 */
package contractbinding;

import android.util.SparseIntArray;
import app.contract.viewmodel.ContractViewModel2;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.SummaryBinding2;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of layout_financial_detail: the contract summary's financial section.
 * Its views are found by the ids the layout gives them (the names of the base binding's fields).
 */
public final class LayoutFinancialDetailBindingImpl extends SummaryBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the field names: titleText goes to slot 5, and textTwo and
        // textThree go to slots 4 and 2.
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.textOne, 1);
        sViewsWithIds.put(R.id.textTwo, 4);
        sViewsWithIds.put(R.id.textThree, 2);
        sViewsWithIds.put(R.id.textFour, 3);
    }

    public long mDirtyFlags;

    public LayoutFinancialDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutFinancialDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the base in field order, so the slots read are 0, 5, 1, 4, 2, 3;
        // reordering the table requires matching changes here.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[5], (ShellTextView) bindings[1], (ShellTextView) bindings[4], (ShellTextView) bindings[2], (ShellTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The root is the same view as slot 0, so this clears the container's tag before the root
        // is registered.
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
        // Answers true for any id without storing the value; the view model reaches its field only
        // through setViewModel.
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

    /**
     * Stores the model and sets bit 0x2. For example, with the flags at 0 this makes them 0x2,
     * hasPendingBindings returns true, and the requested rebind sets them back to 0 while the
     * views stay as they were.
     */
    @Override
    public void setViewModel(ContractViewModel2 value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
