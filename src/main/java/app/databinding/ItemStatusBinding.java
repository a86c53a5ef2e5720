/*
 * Base for a binding with title, detail and status text views and a ContractViewModel2 item model
 * set through a subclass's setItemModel. Three local field slots are reserved for observed data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel2;

public abstract class ItemStatusBinding extends androidx.databinding.ViewDataBinding {

    public final ShellTextView detailView;

    public ContractViewModel2 itemModel;

    public final ShellTextView statusView;

    public final ShellTextView titleView;

    public ItemStatusBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellTextView titleView,
            ShellTextView detailView,
            ShellTextView statusView
    ) {
        // Parameter order (title, detail, status) differs from field declaration order, so callers
        // must follow the parameters.
        super(
                bindingComponent,
                root,
                3
        );
        this.titleView = titleView;
        this.detailView = detailView;
        this.statusView = statusView;
    }

    public abstract void setItemModel(@Nullable ContractViewModel2 itemModel);
}
