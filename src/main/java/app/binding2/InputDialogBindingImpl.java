/*
 * Inflates the input dialog layout and wraps it in a data binding that holds no variables, so its
 * lifecycle only tracks one dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

/**
 * The sign SDK input dialog's binding: a text field in its layout and two buttons, no variables.
 */
public final class InputDialogBindingImpl extends InputDialogBinding {
    /**
     * Nonzero means a rebind is pending; each read and write shown here holds the instance lock.
     */
    public long dirtyFlags;

    public InputDialogBindingImpl(androidx.databinding.DataBindingComponent component, View view,
            TextInputEditText inputField, TextInputLayout inputLayout, MaterialButton confirmButton, MaterialButton cancelButton) {
        super(component, view, inputField, inputLayout, confirmButton, cancelButton);
    }

    public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zssdk_input_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding component is null, and each view is passed exactly as findViewById returns
        // it, with no missing-view check.
        return new InputDialogBindingImpl(null, root,
                root.findViewById(R.id.input_field), root.findViewById(R.id.input_layout),
                root.findViewById(R.id.confirm_button), root.findViewById(R.id.cancel_button));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
