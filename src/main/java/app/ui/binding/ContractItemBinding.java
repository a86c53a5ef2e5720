/*
 * Abstract binding for a contract item: it holds the bound ContractModel and two text views and
 * registers no observed fields, leaving every text update to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ContractModel;

public abstract class ContractItemBinding extends ViewDataBinding {
    public ContractModel contract;
    public final ShellTextView nameView;
    public final ShellTextView modifiedView;

    public ContractItemBinding(DataBindingComponent component, View root, ShellTextView shellTextView, ShellTextView shellTextView2) {
        super(component, root, 0);
        nameView = shellTextView;
        modifiedView = shellTextView2;
    }
}
