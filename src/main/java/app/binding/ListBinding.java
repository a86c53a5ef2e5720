package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.counterparty.CounterPartyViewModel;
import app.databinding.ImageTextBinding;
import app.databinding2.ConstraintTextsBinding;

/**
 * Data binding base for a refreshable list with error layout, included bindings and toolbar.
 */
public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    public final SwipeRefreshLayout applicationsList;

    /**
     * includeLayout is the ShellRecyclerView and applicationsList the SwipeRefreshLayout; go by
     * the types, not the names.
     */
    public final ShellRecyclerView includeLayout;

    public final ShellConstraintLayout mainContainer;

    public final CustomErrorLayout errorComponent;

    /**
     * includeLayout5 and itemAvailableApplicationModulesBinding are included bindings, not views.
     */
    public final ConstraintTextsBinding includeLayout5;

    public final ImageTextBinding itemAvailableApplicationModulesBinding;

    public final Toolbar toolbar;

    public final ShellTextView toolbarTitle;

    /**
     * Not set by the constructor; it stays null until setViewModel is called.
     */
    public CounterPartyViewModel viewModel;

    /**
     * All arguments are stored as given, with no null check.
     */
    public ListBinding(androidx.databinding.DataBindingComponent component, View root,
            SwipeRefreshLayout applicationsList, ShellRecyclerView includeLayout,
            ShellConstraintLayout mainContainer, CustomErrorLayout errorComponent,
            ConstraintTextsBinding includeLayout5,
            ImageTextBinding itemAvailableApplicationModulesBinding,
            Toolbar toolbar,
            ShellTextView toolbarTitle) {
        super(component, root, 8);
        this.applicationsList = applicationsList;
        this.includeLayout = includeLayout;
        this.mainContainer = mainContainer;
        this.errorComponent = errorComponent;
        this.includeLayout5 = includeLayout5;
        this.itemAvailableApplicationModulesBinding = itemAvailableApplicationModulesBinding;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * The only bound variable this base declares.
     */
    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
