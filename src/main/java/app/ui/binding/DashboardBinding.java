/*
 * Base binding for the contract dashboard block: five ContractCardBinding boxes, an error
 * component, a filter spinner and a container, plus four bound variables (position, filter text,
 * visibility, view model) whose abstract setters DashboardBindingImpl implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

import app.dashboard.DashboardViewModel2;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ContractCardBinding activeBox;
    public final ContractCardBinding approvedBox;
    public final DashBoardErrorComponent errorView;
    public final ContractCardBinding negotiatedBox;
    public final ShellConstraintLayout container;
    public final ContractCardBinding draftBox;
    public final ContractCardBinding signedBox;
    public final Spinner spinner;
    public Integer mPosition;
    public String mFilterText;
    public DashboardViewModel2 mViewModel;
    public Boolean mVisible;

    /**
     * Parameters are positional. DashboardBindingImpl passes mapped slots 7, 4, 1, 0, 3, 2, 5 and
     * 6, so activeBox is slot 7, the container is slot 0 and the error view is slot 2.
     */
    public DashboardBinding(DataBindingComponent bindingComponent, View root,
            ContractCardBinding contractCardBinding,
            ContractCardBinding contractCardBinding2, Spinner spinner,
            ShellConstraintLayout shellConstraintLayout,
            ContractCardBinding contractCardBinding3, DashBoardErrorComponent dashBoardErrorComponent,
            ContractCardBinding contractCardBinding4,
            ContractCardBinding contractCardBinding5) {
        // Seven local field slots, matching cases 0 to 6 in DashboardBindingImpl.onFieldChange:
        // five boxes and two LiveData values.
        super(bindingComponent, root, 7);
        this.activeBox = contractCardBinding;
        this.approvedBox = contractCardBinding2;
        this.spinner = spinner;
        this.container = shellConstraintLayout;
        this.draftBox = contractCardBinding3;
        this.errorView = dashBoardErrorComponent;
        this.negotiatedBox = contractCardBinding4;
        this.signedBox = contractCardBinding5;
    }

    public abstract void setPosition(Integer position);

    public abstract void setFilterText(String filterText);

    public abstract void setVisible(Boolean visible);

    public abstract void setViewModel(DashboardViewModel2 viewModel);
}
