/*
 * Base binding for a contract status card: a tinted container plus count and title text views, all
 * filled from a DashboardContractModel through setContract.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.DashboardContractModel;

public abstract class ContractCardBinding extends ViewDataBinding {
    public DashboardContractModel contract;
    public final ShellConstraintLayout container;
    public final ShellTextView countView;
    public final ShellTextView titleView;

    /**
     * Takes the root view before the binding component, unlike the other base bindings here;
     * ContractCardBindingImpl passes mapped slots 0, 2 and 1.
     */
    public ContractCardBinding(View root, DataBindingComponent bindingComponent,
            ShellConstraintLayout container, ShellTextView shellTextView,
            ShellTextView shellTextView2) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.countView = shellTextView;
        this.titleView = shellTextView2;
    }

    public abstract void setContract(DashboardContractModel contract);
}
