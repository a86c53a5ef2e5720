/*
 * Detail binding that accepts a ContractViewModel variable without binding it. Dirty tracking is
 * its only state, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ContractViewModel;

public final class TextItemBinding extends DetailBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362246, 1);
    }

    /**
     * This constructor does not call invalidateAll, so mDirtyFlags starts at 0.
     */
    public TextItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit, and no other bit is set by this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 132 is accepted. A value of another type fails the cast with ClassCastException,
        // while null passes.
        if (132 == variableId) {
            // the variable is accepted but not bound to any view
            ContractViewModel viewModel = (ContractViewModel) variable;
        }
        else {
            // Other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to write, so binding is only clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
