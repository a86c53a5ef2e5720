/*
 * Holds a renewals dashboard box's error component, included renewal row and type filter spinner.
 * It also holds four bindable variables, count, title, visibility and a DashboardViewModel2, whose
 * setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import app.dashboard.DashboardViewModel2;

import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public abstract class UpcomingRenewalsBaseBinding extends androidx.databinding.ViewDataBinding {
    public final DashBoardErrorComponent errorComponent;
    public final RenewalItemBaseBinding renewalItem;
    public final Spinner typeFilter;
    public Integer mCount;
    public String mTitle;
    public Boolean mVisible;
    public DashboardViewModel2 mViewModel;

    public UpcomingRenewalsBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, DashBoardErrorComponent errorComponent, RenewalItemBaseBinding renewalItem, Spinner typeFilter) {
        // Three observable local field slots; the subclass uses ids 0 to 2 for the included row
        // and two view-model LiveData values.
        super(bindingComponent, root, 3);
        this.errorComponent = errorComponent;
        this.renewalItem = renewalItem;
        this.typeFilter = typeFilter;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setCount(Integer count);

    public abstract void setViewModel(DashboardViewModel2 dashboardViewModel2);

    public abstract void setTitle(String title);
}
