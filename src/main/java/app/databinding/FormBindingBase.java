/*
 * Holds six views of a form as final fields: an input, its text input layout and a helper text for
 * the start side, and the same three for the end side. It gives ViewDataBinding a local field
 * count of 0, so no observable is tracked by index.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public final MaterialAutoCompleteTextView endInput;
    public final TextInputLayout endLayout;
    public final ShellTextView startHelper;
    public final MaterialAutoCompleteTextView startInput;
    public final TextInputLayout startLayout;
    public final ShellTextView endHelper;

    public FormBindingBase(DataBindingComponent bindingComponent, View root, MaterialAutoCompleteTextView startInput, TextInputLayout startLayout, MaterialAutoCompleteTextView endInput, TextInputLayout endLayout, ShellTextView startHelper, ShellTextView endHelper) {
        super(bindingComponent, root, 0);
        this.startInput = startInput;
        this.startLayout = startLayout;
        this.endInput = endInput;
        this.endLayout = endLayout;
        this.startHelper = startHelper;
        this.endHelper = endHelper;
    }
}
