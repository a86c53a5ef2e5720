package app.databinding3;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

/**
 * Passes 0 to the superclass, and DatePickerBinding.n() accepts no local field.
 */
public abstract class AbstractDatePickerBinding extends androidx.databinding.ViewDataBinding {
    public final GenericDateSpinner dateSpinner;
    public final MaterialAutoCompleteTextView fromField;
    public final MaterialAutoCompleteTextView toField;
    public final MaterialAutoCompleteTextView typeField;
    public final MaterialAutoCompleteTextView categoryField;
    public final ScrollView scrollView;
    public final TextInputLayout fromLayout;
    public final TextInputLayout toLayout;
    public final TextInputLayout typeLayout;
    public final TextInputLayout categoryLayout;

    /**
     * Arguments are stored by position. The four text fields become from, to, type and category,
     * then the scroll view, then the four layouts in the same order. Same-typed views can be
     * swapped without a compile error.
     */
    public AbstractDatePickerBinding(androidx.databinding.DataBindingComponent attributeBindingComponent,
                                     View view, GenericDateSpinner dateSpinner,
                                     MaterialAutoCompleteTextView textView, MaterialAutoCompleteTextView textView2,
                                     MaterialAutoCompleteTextView autoCompleteTextView,
                                     MaterialAutoCompleteTextView autoCompleteTextView2,
                                     ScrollView scrollView, TextInputLayout textInputLayout,
                                     TextInputLayout textInputLayout2, TextInputLayout textInputLayout3,
                                     TextInputLayout textInputLayout2_) {
        super(attributeBindingComponent, view, 0);
        this.dateSpinner = dateSpinner;
        this.fromField = textView;
        this.toField = textView2;
        this.typeField = autoCompleteTextView;
        this.categoryField = autoCompleteTextView2;
        this.scrollView = scrollView;
        this.fromLayout = textInputLayout;
        this.toLayout = textInputLayout2;
        this.typeLayout = textInputLayout3;
        this.categoryLayout = textInputLayout2_;
    }
}
