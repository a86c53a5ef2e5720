/*
 * Abstract data-binding base that holds a text input field, its TextInputLayout and two buttons as
 * final fields, passed in by the constructor's caller.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    static {
        NO_ID = 0;
    }

    public InputDialogBinding(androidx.databinding.DataBindingComponent component, View view,
            TextInputEditText inputField, TextInputLayout inputLayout, MaterialButton confirmButton, MaterialButton cancelButton
    ) {
        // A local field count of 0 means no observable objects are tracked for this layout.
        super(component, view, 0);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
