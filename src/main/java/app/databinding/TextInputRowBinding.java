/*
 * A concrete InputRowBinding that locates its eight views with mapBindings and hands four of them
 * to the superclass, but binds no values: executeBindings only clears the dirty bits.
 * invalidateAll sets bit 2 and schedules a pass, after which hasPendingBindings returns false
 * until the next invalidation.
 */
package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import app.contract.viewmodel.ContractViewModel2;

import com.cynovia.view.widgets.ShellTextView;

public final class TextInputRowBinding
extends InputRowBinding {
    /**
     * Keys map to slots 1 to 7 of the eight-slot array; slot 0 holds the ShellConstraintLayout
     * whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        TextInputRowBinding.sViewsWithIds.put(2131362543, 1);
        TextInputRowBinding.sViewsWithIds.put(2131363730, 2);
        TextInputRowBinding.sViewsWithIds.put(2131363461, 3);
        TextInputRowBinding.sViewsWithIds.put(2131363463, 4);
        TextInputRowBinding.sViewsWithIds.put(2131363462, 5);
        TextInputRowBinding.sViewsWithIds.put(2131363459, 6);
        TextInputRowBinding.sViewsWithIds.put(2131363460, 7);
    }

    public TextInputRowBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView primaryView, ShellTextView secondaryView, ShellTextView tertiaryView, EditText editField) {
        super(dataBindingComponent, view, primaryView, secondaryView, tertiaryView, editField);
    }

    public TextInputRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TextInputRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7, 3 and 5 become primaryView, secondaryView, tertiaryView and editField.
        this(bindingComponent, root, (ShellTextView) bindings[6], (ShellTextView) bindings[7], (ShellTextView) bindings[3], (EditText) bindings[5]);
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        // Only slot 0's tag is cleared before the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on any bit, so the pass consists only of resetting the flags under
            // the lock.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Accepts id 57 and returns true after the cast, which throws ClassCastException for other
        // types. The value is not kept, so no dirty bit or rebind follows.
        if (57 == variableId) {
            object = (ContractViewModel2)object;
            return true;
        }
        return false;
    }
}
