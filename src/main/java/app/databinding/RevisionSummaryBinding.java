/*
 * Maps a revision summary layout's views into the five HeaderSummaryBinding labels and binds no
 * data to them. Construction reads seven slots, clears the root's tag and invalidates. After that,
 * executeBindings only resets the dirty flags, and the view model under id 57 is accepted without
 * being stored.
 */
package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import com.cynovia.view.widgets.ShellTextView;

public final class RevisionSummaryBinding extends HeaderSummaryBinding {
    /**
     * Keys fill slots 1 to 6; slot 2 is mapped but handed to no label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363730, 2);
        sViewsWithIds.put(2131363461, 3);
        sViewsWithIds.put(2131363534, 4);
        sViewsWithIds.put(2131364285, 5);
        sViewsWithIds.put(2131362164, 6);
    }
    public long mDirtyFlags;


    public RevisionSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView firstLabel, ShellTextView secondLabel, ShellTextView thirdLabel, ShellTextView fourthLabel, ShellTextView fifthLabel) {
        super(bindingComponent, root, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
    }

    public RevisionSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RevisionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels take slots 6, 5, 1, 3 and 4 in that order, which differs from
        // RevisionInfoBinding's order even though both read seven slots.
        this(bindingComponent, root, (ShellTextView) bindings[6], (ShellTextView) bindings[5], (ShellTextView) bindings[1], (ShellTextView) bindings[3], (ShellTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves exactly 0x2 in place of the -1, so one executeBindings call is pending right
        // after construction.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (57 == variableId) {
            // The view model is accepted but not bound to any view here.
            ContractViewModel2 viewModel = (ContractViewModel2) variable;
            variableSet = true;
        }
        // Ids other than 57 return false; a non-ContractViewModel2 value under 57 throws
        // ClassCastException at the cast.
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
