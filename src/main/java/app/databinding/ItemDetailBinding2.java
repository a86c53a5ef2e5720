/*
 * Holds the detail section's text views as final fields and a ContractViewModel2 item model, and
 * declares setItemModel for a subclass to implement. Three local field slots are reserved for data
 * a subclass observes, and nothing here reads or binds the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;

/**
 * Base for the summary's basic-detail section: nineteen label and value views (the action button
 * among them) and one item model. The model is written
 * through setItemModel in a subclass.
 */
public abstract class ItemDetailBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * The constructor assigns every one of these from its parameter of the same name, without a
     * null check.
     */
    @NonNull
    public final ShellTextView contractNameValue;
    @NonNull
    public final ShellTextView actionButton;
    @NonNull
    public final ShellTextView departmentLabel;
    @NonNull
    public final ShellTextView statusValue;
    @NonNull
    public final ShellTextView startDateValue;
    @NonNull
    public final ShellTextView endDateLabel;
    @NonNull
    public final ShellTextView descriptionValue;
    @NonNull
    public final ShellTextView descriptionLabel;
    @NonNull
    public final ShellTextView terminationNoticeValue;
    @NonNull
    public final ShellTextView contractTermValue;
    @NonNull
    public final ShellTextView departmentValue;
    @NonNull
    public final ShellTextView requesterLabel;
    @NonNull
    public final ShellTextView requesterValue;
    @NonNull
    public final ShellTextView primaryContactValue;
    @NonNull
    public final ShellTextView counterPartyValue;
    @NonNull
    public final ShellTextView contractTypeValue;
    @NonNull
    public final ShellTextView primaryContactLabel;
    @NonNull
    public final ShellTextView terminationNoticeLabel;
    @NonNull
    public final ShellTextView endDateValue;
    /**
     * The constructor leaves this null; it is meant to be assigned by a setItemModel
     * implementation.
     */
    public ContractViewModel2 itemModel;

    /**
     * Parameters are in the order ContractDetailBinding4 passes its slots. All of them share one type, so a swapped argument still compiles and binds the wrong
     * view. Callers must pass the views in exactly this order.
     */
    public ItemDetailBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellTextView contractNameValue,
            ShellTextView actionButton,
            ShellTextView departmentLabel,
            ShellTextView statusValue,
            ShellTextView startDateValue,
            ShellTextView endDateLabel,
            ShellTextView descriptionValue,
            ShellTextView descriptionLabel,
            ShellTextView terminationNoticeValue,
            ShellTextView contractTermValue,
            ShellTextView departmentValue,
            ShellTextView requesterLabel,
            ShellTextView requesterValue,
            ShellTextView primaryContactValue,
            ShellTextView counterPartyValue,
            ShellTextView contractTypeValue,
            ShellTextView primaryContactLabel,
            ShellTextView terminationNoticeLabel,
            ShellTextView endDateValue
    ) {
        // The 3 here sets how many local field ids, 0 to 2, a subclass can register observables
        // under.
        super(
                bindingComponent,
                root,
                3
        );
        this.contractNameValue = contractNameValue;
        this.actionButton = actionButton;
        this.departmentLabel = departmentLabel;
        this.statusValue = statusValue;
        this.startDateValue = startDateValue;
        this.endDateLabel = endDateLabel;
        this.descriptionValue = descriptionValue;
        this.descriptionLabel = descriptionLabel;
        this.terminationNoticeValue = terminationNoticeValue;
        this.contractTermValue = contractTermValue;
        this.departmentValue = departmentValue;
        this.requesterLabel = requesterLabel;
        this.requesterValue = requesterValue;
        this.primaryContactValue = primaryContactValue;
        this.counterPartyValue = counterPartyValue;
        this.contractTypeValue = contractTypeValue;
        this.primaryContactLabel = primaryContactLabel;
        this.terminationNoticeLabel = terminationNoticeLabel;
        this.endDateValue = endDateValue;
    }

    /**
     * Implementations receive a nullable model, so anything reading itemModel in a binding pass
     * must handle null.
     */
    public abstract void setItemModel(@Nullable ContractViewModel2 model);
}
