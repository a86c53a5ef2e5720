/*
 * Abstract binding holding a TextInputLayout and a MaterialAutoCompleteTextView. The constructor
 * stores both and forwards to the data-binding base with no observable fields. NONE is a static
 * constant set to 0 in a static block.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownFieldBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final TextInputLayout textInputLayout;
    public final MaterialAutoCompleteTextView dropdownView;

    static {
        NONE = 0;
    }

    public DropdownFieldBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout) {
        super(bindingComponent, view, 0);
        this.textInputLayout = textInputLayout;
        this.dropdownView = materialAutoCompleteTextView;
    }
}
