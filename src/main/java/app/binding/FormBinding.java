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

    public final Chip canBeEscalated;

    /**
     * scrollContainer is a ShellTextView, while includeLayout is the ScrollView; go by the types,
     * not the names.
     */
    public final ShellTextView scrollContainer;

    public final ChipGroup selectedObjectsContainer;

    /**
     * The six menus share one type, so a swapped constructor argument still compiles and binds the
     * wrong menu.
     */
    public final MaterialAutoCompleteTextView typesMenu;

    public final MaterialAutoCompleteTextView contractsMenu;

    public final MaterialAutoCompleteTextView contractTypesMenu;

    public final MaterialAutoCompleteTextView contractOwnerTypesMenu;

    public final MaterialAutoCompleteTextView contractPaymentTypesMenu;

    public final MaterialAutoCompleteTextView contractStationsMenu;

    public final MaterialAutoCompleteTextView interestMenu;

    public final ShellImageButton setCoverImage;

    public final TextInputLayout contractAmount;

    public final GenericStringSpinnerComponent vatSpinner;

    public final TextInputLayout contractApprovalDate;

    public final TextInputLayout contractMinimumFees;

    public final GenericStringSpinnerComponent contractStatesSpinner;

    public final GenericStringSpinnerComponent contractCurrencySpinner;

    public final TextInputLayout contractAdditionalWage;

    public final TextView fullName;

    public final ShellConstraintLayout mainContainer;

    public final ScrollView includeLayout;

    public final ProgressBar loadingComponent;

    /**
     * Not set by the constructor; FormBindingImpl.u assigns it for variable id 47 and marks dirty
     * bit 1.
     */
    public CounterPartyViewModel viewModel;

    /**
     * Views arrive already inflated and are stored as given with no null check; the argument order
     * must match the super call in FormBindingImpl.
     */
    public FormBinding(androidx.databinding.DataBindingComponent component, View root,
            Chip canBeEscalated, ShellTextView scrollContainer, ChipGroup selectedObjectsContainer,
            MaterialAutoCompleteTextView typesMenu, MaterialAutoCompleteTextView contractsMenu,
            MaterialAutoCompleteTextView contractTypesMenu,
            MaterialAutoCompleteTextView contractOwnerTypesMenu,
            MaterialAutoCompleteTextView contractPaymentTypesMenu,
            MaterialAutoCompleteTextView contractStationsMenu,
            MaterialAutoCompleteTextView interestMenu, ShellImageButton setCoverImage,
            TextInputLayout contractAmount, GenericStringSpinnerComponent vatSpinner,
            TextInputLayout contractApprovalDate, TextInputLayout contractMinimumFees,
            GenericStringSpinnerComponent contractStatesSpinner,
            GenericStringSpinnerComponent contractCurrencySpinner,
            TextInputLayout contractAdditionalWage, TextView fullName,
            ShellConstraintLayout mainContainer, ScrollView includeLayout,
            ProgressBar loadingComponent) {
        // 1 matches FormBindingImpl, whose n handles only local field id 0.
        super(component, root, 1);
        this.canBeEscalated = canBeEscalated;
        this.scrollContainer = scrollContainer;
        this.selectedObjectsContainer = selectedObjectsContainer;
        this.typesMenu = typesMenu;
        this.contractsMenu = contractsMenu;
        this.contractTypesMenu = contractTypesMenu;
        this.contractOwnerTypesMenu = contractOwnerTypesMenu;
        this.contractPaymentTypesMenu = contractPaymentTypesMenu;
        this.contractStationsMenu = contractStationsMenu;
        this.interestMenu = interestMenu;
        this.setCoverImage = setCoverImage;
        this.contractAmount = contractAmount;
        this.vatSpinner = vatSpinner;
        this.contractApprovalDate = contractApprovalDate;
        this.contractMinimumFees = contractMinimumFees;
        this.contractStatesSpinner = contractStatesSpinner;
        this.contractCurrencySpinner = contractCurrencySpinner;
        this.contractAdditionalWage = contractAdditionalWage;
        this.fullName = fullName;
        this.mainContainer = mainContainer;
        this.includeLayout = includeLayout;
        this.loadingComponent = loadingComponent;
    }
}
