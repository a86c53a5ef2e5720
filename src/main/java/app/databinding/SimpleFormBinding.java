/*
 * Concrete binding for a simple form layout that maps the inflated view tree into fourteen slots,
 * passes ten of them to FormBaseBinding and binds a nested ActivityBinding when one is present. It
 * holds no data variables: the dirty flag only marks that a first pass is pending, and
 * executeBindings clears it without writing to any view.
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

public final class SimpleFormBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true from construction;
     * invalidateAll then replaces it with 1 until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the mapped bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364171, 1);
        sViewsWithIds.put(2131363606, 2);
        sViewsWithIds.put(2131362784, 3);
        sViewsWithIds.put(2131363027, 4);
        sViewsWithIds.put(2131362620, 5);
        sViewsWithIds.put(2131363033, 6);
        sViewsWithIds.put(2131362627, 7);
        sViewsWithIds.put(2131363034, 8);
        sViewsWithIds.put(2131362628, 9);
        sViewsWithIds.put(2131363026, 10);
        sViewsWithIds.put(2131362619, 11);
        sViewsWithIds.put(2131362621, 12);
        sViewsWithIds.put(2131363294, 13);
    }


    public SimpleFormBinding(DataBindingComponent component, View root) {
        // mapBindings walks the view tree once and fills a 14-slot array; slot 0 holds the tagged
        // root layout and the other slots follow the id table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds));
    }

    private SimpleFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow the id table: for example slot 11 becomes the start dropdown and slot 13
        // the frame. Slots 2 and 3 are mapped but not passed on.
        super(component, root,
                (MaterialAutoCompleteTextView) bindings[11],
                (MaterialAutoCompleteTextView) bindings[5],
                (GenericDateSpinner) bindings[12],
                (MaterialAutoCompleteTextView) bindings[7],
                (MaterialAutoCompleteTextView) bindings[9],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[8],
                (FrameLayout) bindings[13]);
        // The nested layout in slot 1 is bound only when it is present, and the returned binding
        // is not kept.
        if (bindings[1] != null) {
            ActivityBinding.bind((View) bindings[1]);
        }
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding as the root's tag, so the binding can be found again from
        // the view.
        setRootTag(root);
        // Schedules the first pass, which only clears the flag because there is nothing to bind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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

        // Returns true for every id, so callers are told a variable was taken even though none is
        // stored.
        return true;
    }
}
