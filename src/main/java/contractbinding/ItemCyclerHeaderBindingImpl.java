/*
 * Binds a cycle header row. mapBindings fills a three-slot array, and the private constructor
 * hands the root layout and the text view at slot 1 to the base binding. Dirty state is one flag
 * word guarded by this object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, because no variables or
 * observed fields feed any view.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.ConstraintHolderBinding;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of item_cycler_header: a negotiation cycle header row (title and date).
 */
public final class ItemCyclerHeaderBindingImpl extends ConstraintHolderBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 comes from an id. Slot 1 is not in this table, so mapBindings must reach
        // that view through the tag the layout gives it, and the constructor clears that tag
        // afterwards.
        sViewsWithIds.put(R.id.item_cycler_header_2, 2);
    }

    /**
     * Holds 0x1 while a rebind is pending and 0 after executeBindings; every read and write holds
     * this object's lock.
     */
    public long mDirtyFlags;

    public ItemCyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCyclerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], bindingComponent, (ShellTextView) bindings[1]);
        // The -1 is replaced by 0x1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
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

    /**
     * Accepts every variable id and value and stores nothing, so setting a variable never changes
     * the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind; after this, hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
