/*
 * Base holding the views and model that ContractApprovalBinding binds: five views, two nested
 * image-text bindings and a nullable ScreenViewModel that the subclass's binding pass reads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ScreenViewModel;

public abstract class ContractDetailBinding3 extends androidx.databinding.ViewDataBinding {
    public final ShellConstraintLayout firstLayout;
    public final ShellTextView labelView;
    public final ShellConstraintLayout secondLayout;
    /**
     * ContractApprovalBinding stores this from setVariable id 14. While it is null, that binding
     * unregisters its LiveData and binds nulls.
     */
    @Nullable
    public ScreenViewModel viewModel;
    public final ImageTextBinding primaryButton;
    public final ImageTextBinding secondaryButton;
    public final ShellTextView titleView;
    public final ShellTextView valueView;

    public ContractDetailBinding3(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellConstraintLayout firstLayout,
            ShellConstraintLayout secondLayout,
            ShellTextView titleView,
            ImageTextBinding primaryButton,
            ImageTextBinding secondaryButton,
            ShellTextView valueView,
            ShellTextView labelView
    ) {
        // Five local field slots, matching onFieldChange cases 0 to 4 in ContractApprovalBinding.
        super(
                bindingComponent,
                root,
                5
        );
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.valueView = valueView;
        this.labelView = labelView;
    }
}
