/*
 * Base binding for a counterparty form. It holds a chip and chip group, seven dropdowns, three
 * string spinners, four TextInputLayouts, text views, a scroll view and a progress bar, all
 * resolved by the subclass and passed in through one constructor. Only the view model is mutable:
 * FormBindingImpl sets it through setVariable and reads it on each binding pass to drive the
 * progress bar.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.genericstringspinner.GenericStringSpinnerComponent;

import app.counterparty.CounterPartyViewModel;

/**
 * Data binding base holding the form views and the bound view model.
 */
public abstract class FormBinding extends androidx.databinding.ViewDataBinding {

    public final Chip chip;

    /**
     * footerText is a ShellTextView, while scrollView is the ScrollView; go by the types,
     * not the names.
     */
    public final ShellTextView footerText;

    public final ChipGroup chipGroup;

    public final MaterialAutoCompleteTextView categoryDropdown;

    public final MaterialAutoCompleteTextView typeDropdown;

    public final MaterialAutoCompleteTextView accountDropdown;

    public final MaterialAutoCompleteTextView currencyDropdown;

    public final MaterialAutoCompleteTextView statusDropdown;

    public final MaterialAutoCompleteTextView paymentDropdown;

    public final MaterialAutoCompleteTextView methodDropdown;

    public final ShellImageButton clearButton;

    public final TextInputLayout layoutCpBuilding;

    /**
     * regionSpinner, layoutCpStateSpinner and layoutCpType are all GenericStringSpinnerComponent,
     * whatever their names suggest.
     */
    public final GenericStringSpinnerComponent regionSpinner;

    public final TextInputLayout layoutCpName;

    public final TextInputLayout layoutCpState;

    public final GenericStringSpinnerComponent layoutCpStateSpinner;

    public final GenericStringSpinnerComponent layoutCpType;

    public final TextInputLayout emailLayout;

    /**
     * A plain TextView, distinct from the ShellTextView fields; FormBindingImpl takes it from slot
     * 3.
     */
    public final TextView text;

    public final ShellConstraintLayout parentLayout;

    public final ScrollView scrollView;

    public final ProgressBar progressBar;

    public final ShellTextView noteLayout;

    /**
     * Writing this field directly marks nothing dirty; FormBindingImpl's setVariable sets the
     * dirty bit and requests the rebind.
     */
    public CounterPartyViewModel viewModel;

    /**
     * Arguments are matched by position from FormBindingImpl. Several neighbours share a type,
     * such as the seven MaterialAutoCompleteTextView and four TextInputLayout parameters, so a
     * shifted argument still compiles but binds the wrong view.
     */
    public FormBinding(androidx.databinding.DataBindingComponent component, View root,
            Chip chip, ShellTextView footerText, ChipGroup chipGroup,
            MaterialAutoCompleteTextView categoryDropdown, MaterialAutoCompleteTextView typeDropdown,
            MaterialAutoCompleteTextView accountDropdown,
            MaterialAutoCompleteTextView currencyDropdown,
            MaterialAutoCompleteTextView statusDropdown,
            MaterialAutoCompleteTextView paymentDropdown,
            MaterialAutoCompleteTextView methodDropdown, ShellImageButton clearButton,
            TextInputLayout layoutCpBuilding, GenericStringSpinnerComponent regionSpinner,
            TextInputLayout layoutCpName, TextInputLayout layoutCpState,
            GenericStringSpinnerComponent layoutCpStateSpinner,
            GenericStringSpinnerComponent layoutCpType,
            TextInputLayout emailLayout, TextView text,
            ShellConstraintLayout parentLayout, ScrollView scrollView,
            ProgressBar progressBar, ShellTextView noteLayout) {
        // 1 sizes the table of observed local fields; FormBindingImpl registers only id 0, the
        // loading-status LiveData.
        super(component, root, 1);
        this.chip = chip;
        this.footerText = footerText;
        this.chipGroup = chipGroup;
        this.categoryDropdown = categoryDropdown;
        this.typeDropdown = typeDropdown;
        this.accountDropdown = accountDropdown;
        this.currencyDropdown = currencyDropdown;
        this.statusDropdown = statusDropdown;
        this.paymentDropdown = paymentDropdown;
        this.methodDropdown = methodDropdown;
        this.clearButton = clearButton;
        this.layoutCpBuilding = layoutCpBuilding;
        this.regionSpinner = regionSpinner;
        this.layoutCpName = layoutCpName;
        this.layoutCpState = layoutCpState;
        this.layoutCpStateSpinner = layoutCpStateSpinner;
        this.layoutCpType = layoutCpType;
        this.emailLayout = emailLayout;
        this.text = text;
        this.parentLayout = parentLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.noteLayout = noteLayout;
    }
}
