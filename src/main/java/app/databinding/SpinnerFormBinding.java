/*
 * Concrete binding for a larger form layout with date spinners, dropdowns and text-input wrappers.
 * It maps the inflated view tree into twenty-one slots, passes seventeen of them to the
 * FormBinding2 constructor and binds a nested ActivityBinding when one is present. No data
 * variables are held, so the dirty flag only tracks whether the first, empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

import app.databinding2.ActivityBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SpinnerFormBinding extends FormBinding2 {
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks the binding as pending from construction; the constructor's invalidateAll narrows
     * it to 1 and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the mapped bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364171, 1);
        sViewsWithIds.put(2131363606, 2);
        sViewsWithIds.put(2131362784, 3);
        sViewsWithIds.put(2131363036, 4);
        sViewsWithIds.put(2131362629, 5);
        sViewsWithIds.put(2131363004, 6);
        sViewsWithIds.put(2131362599, 7);
        sViewsWithIds.put(2131362998, 8);
        sViewsWithIds.put(2131362594, 9);
        sViewsWithIds.put(2131363000, 10);
        sViewsWithIds.put(2131363002, 11);
        sViewsWithIds.put(2131362597, 12);
        sViewsWithIds.put(2131363001, 13);
        sViewsWithIds.put(2131362596, 14);
        sViewsWithIds.put(2131362999, 15);
        sViewsWithIds.put(2131362595, 16);
        sViewsWithIds.put(2131362300, 17);
        sViewsWithIds.put(2131362296, 18);
        sViewsWithIds.put(2131362330, 19);
        sViewsWithIds.put(2131364378, 20);
    }


    public SpinnerFormBinding(DataBindingComponent component, View root) {
        // 21 is the slot count: index 0 for the tagged root plus the twenty ids in the table
        // above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, sViewsWithIds));
    }

    private SpinnerFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order must match FormBinding2's constructor: four GenericDateSpinners (slots
        // 18, 17, 19 and 10), six dropdowns and six TextInputLayouts, then the FrameLayout from
        // slot 20. Slots 2 and 3 are mapped but not passed on.
        super(component, root,
                (GenericDateSpinner) bindings[18],
                (GenericDateSpinner) bindings[17],
                (GenericDateSpinner) bindings[19],
                (MaterialAutoCompleteTextView) bindings[9],
                (MaterialAutoCompleteTextView) bindings[16],
                (MaterialAutoCompleteTextView) bindings[14],
                (MaterialAutoCompleteTextView) bindings[12],
                (MaterialAutoCompleteTextView) bindings[7],
                (MaterialAutoCompleteTextView) bindings[5],
                (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[15],
                (GenericDateSpinner) bindings[10],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[4],
                (FrameLayout) bindings[20]);
        // Slot 1 is null when the layout has no nested activity view, so binding is skipped; the
        // result is not kept.
        if (bindings[1] != null) {
            ActivityBinding.bind((View) bindings[1]);
        }
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so the single bit 1 is enough to stand for a
            // full refresh.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // Accepts every id without storing anything, because the layout binds no variables.
        return true;
    }
}
