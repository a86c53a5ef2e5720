/*
 * Holds the views of the counterparty filter screen and the view model bound to it, so screen code
 * can reach each picker's text field and input layout by name. A concrete subclass receives the
 * views from the layout mapper through the constructor and implements setViewModel. getViewModel
 * returns whatever that subclass last stored in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

import app.counterparty.CounterPartyViewModel;

/**
 * Data binding base for the counterparty filter screen: the type, region and modified-by pickers
 * (each a text field in an input layout), the date spinner and the container the chip picker opens
 * in. DatePickerFormBinding is the implementation.
 */
public abstract class ActivityCounterpartyFilterBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialAutoCompleteTextView modifiedByText;
    public final MaterialAutoCompleteTextView countryText;
    public final MaterialAutoCompleteTextView typeText;
    public final GenericDateSpinner dateSpinner;
    public final TextInputLayout modifiedByInputLayout;
    public final TextInputLayout countryInputLayout;
    public final TextInputLayout typeInputLayout;
    public final FrameLayout filterFragmentContainer;
    /**
     * Set only by a subclass's setViewModel; it stays null until a model is bound, and
     * getViewModel then returns null.
     */
    protected CounterPartyViewModel mViewModel;

    public ActivityCounterpartyFilterBinding(androidx.databinding.DataBindingComponent component, View root,
            MaterialAutoCompleteTextView modifiedByText, MaterialAutoCompleteTextView countryText,
            MaterialAutoCompleteTextView typeText, GenericDateSpinner dateSpinner,
            TextInputLayout modifiedByInputLayout, TextInputLayout countryInputLayout,
            TextInputLayout typeInputLayout, FrameLayout filterFragmentContainer) {
        // Zero local fields: this base observes no observable objects of its own, so no
        // field-change slots are reserved.
        super(component, root, 0);
        this.modifiedByText = modifiedByText;
        this.countryText = countryText;
        this.typeText = typeText;
        this.dateSpinner = dateSpinner;
        this.modifiedByInputLayout = modifiedByInputLayout;
        this.countryInputLayout = countryInputLayout;
        this.typeInputLayout = typeInputLayout;
        this.filterFragmentContainer = filterFragmentContainer;
    }

    /**
     * A subclass is expected to store the model in mViewModel, because getViewModel reads only
     * that field.
     */
    public abstract void setViewModel(CounterPartyViewModel viewModel);

    public CounterPartyViewModel getViewModel() {
        return mViewModel;
    }
}
