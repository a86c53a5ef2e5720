/*
 * Binding for a toolbar screen with an image button, a progress bar and a swipe-refresh layout. It
 * accepts an Obligation variable but binds nothing, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellImageButton;
import com.zoho.contract.model.obligationdata.Obligation;

public final class ObligationItemBinding2 extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363278, 1);
        sViewsWithIds.put(2131362914, 2);
        sViewsWithIds.put(2131363277, 3);
        sViewsWithIds.put(2131363440, 4);
    }

    /**
     * This constructor does not call invalidateAll, so mDirtyFlags starts at 0 and
     * hasPendingBindings is false until something invalidates the binding.
     */
    public ObligationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellImageButton button, Toolbar toolbar, ProgressBar progressBar,
            SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, button, toolbar, progressBar, refreshLayout);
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
        // Only variable id 125 is accepted. A value that is not an Obligation throws
        // ClassCastException at the cast, while null passes.
        if (125 == variableId) {
            // the variable is accepted but not bound to any view
            Obligation model = (Obligation) variable;
        }
        else {
            // Other ids return false, so the caller knows the variable was not taken.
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
        // There are no views to update, so binding just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
