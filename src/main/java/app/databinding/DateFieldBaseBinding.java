/*
 * Abstract binding base holding three views of a date-input layout, passed in by a subclass and
 * exposed as final fields: an auto-complete text view, its text input layout and a date spinner.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public abstract class DateFieldBaseBinding extends androidx.databinding.ViewDataBinding {

    public DateFieldBaseBinding(androidx.databinding.DataBindingComponent component, View root, MaterialAutoCompleteTextView autoCompleteView, TextInputLayout inputLayout, GenericDateSpinner dateSpinner) {
        // With zero local fields, this base observes no LiveData or observable objects itself.
        super(component, root, 0);
        this.autoCompleteView = autoCompleteView; this.inputLayout = inputLayout; this.dateSpinner = dateSpinner; }

    public final MaterialAutoCompleteTextView autoCompleteView;

    public final TextInputLayout inputLayout;

    public final GenericDateSpinner dateSpinner;
}
