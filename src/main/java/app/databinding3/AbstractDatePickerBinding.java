/*
 * Holds the views of the approval filter form: a date spinner, four auto-complete text fields with
 * their text input layouts, and the scroll view around them. No bound variables are declared, so
 * the class only carries view references. DatePickerBinding.create finds the views in the inflated
 * layout and passes them in here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public abstract class AbstractDatePickerBinding extends androidx.databinding.ViewDataBinding {
    public final GenericDateSpinner dateSpinner;
    public final MaterialAutoCompleteTextView approvalStatusText;
    public final MaterialAutoCompleteTextView counterPartyText;
    public final MaterialAutoCompleteTextView assignedToText;
    public final MaterialAutoCompleteTextView requestedForText;
    public final ScrollView scrollView;
    public final TextInputLayout approvalStatusLayout;
    public final TextInputLayout counterPartyLayout;
    public final TextInputLayout assignedToLayout;
    public final TextInputLayout requestedForLayout;

    /**
     * Arguments are stored by position (the approval filter form). The four text fields become
     * approval status, counterparty, assigned to and requested for, then the scroll view, then the
     * four layouts in the same order. Same-typed views can be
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
        // Zero observed slots: nothing in this form is watched for changes, which matches
        // DatePickerBinding.onFieldChange returning false.
        super(attributeBindingComponent, view, 0);
        this.dateSpinner = dateSpinner;
        this.approvalStatusText = textView;
        this.counterPartyText = textView2;
        this.assignedToText = autoCompleteTextView;
        this.requestedForText = autoCompleteTextView2;
        this.scrollView = scrollView;
        this.approvalStatusLayout = textInputLayout;
        this.counterPartyLayout = textInputLayout2;
        this.assignedToLayout = textInputLayout3;
        this.requestedForLayout = textInputLayout2_;
    }
}
