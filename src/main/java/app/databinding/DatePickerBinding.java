/*
 * Binding with no data-driven views. Its pass only clears the dirty flag, invalidateAll sets one
 * bit and asks for a rebind, setVariable accepts any id without storing it, and field changes are
 * ignored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public final class DatePickerBinding extends DateFieldBaseBinding {
    /**
     * Maps six layout ids to binding slots 1 through 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorTextView, 1);
        sViewsWithIds.put(R.id.renewAutoRenew, 2);
        sViewsWithIds.put(R.id.daySpinner, 3);
        sViewsWithIds.put(R.id.monthSpinner, 4);
        sViewsWithIds.put(R.id.yearSpinner, 5);
        sViewsWithIds.put(R.id.renewalTimeline, 6);
    }

    public long mDirtyFlags;

    public DatePickerBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            MaterialAutoCompleteTextView renewAutoRenew,
            TextInputLayout errorTextView,
            GenericDateSpinner renewalTimeline
    ) {
        // Hands the three views straight to DateFieldBaseBinding.
        super(bindingComponent, root, renewAutoRenew, errorTextView, renewalTimeline);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do: hasPendingBindings only tests for zero, and
            // executeBindings clears the flags without reading them.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // Nothing is registered here, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        // Returns true for every id although no value is stored, so callers cannot tell an unknown
        // id from a used one.
        return true;
    }
}
