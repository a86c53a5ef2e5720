package app.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellRecyclerView;

import app.counterparty.CounterPartyViewModel;
import app.databinding2.ConstraintTextsBinding;

/**
 * Data binding base for a searchable, refreshable list with a create button.
 */
public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton createEquipmentCheckInOutButton;

    public final ShellRecyclerView includeLayout;

    /**
     * mainContainer is the SwipeRefreshLayout and includeLayout the ShellRecyclerView.
     */
    public final SwipeRefreshLayout mainContainer;

    /**
     * toolbar holds an included ConstraintTextsBinding and toolbarTitle a layout; go by the types,
     * not the names.
     */
    public final ConstraintTextsBinding toolbar;

    public final ShellConstraintLayout toolbarTitle;

    public final SearchView searchViewPassWord;

    /**
     * Not set by the constructor; it stays null until setViewModel is called.
     */
    public CounterPartyViewModel viewModel;

    /**
     * Stores the given views and binding unchanged, with no null check.
     */
    public SearchListBinding(androidx.databinding.DataBindingComponent component, View root,
            FloatingActionButton createEquipmentCheckInOutButton,
            ShellRecyclerView includeLayout, SwipeRefreshLayout mainContainer,
            ConstraintTextsBinding toolbar, ShellConstraintLayout toolbarTitle,
            SearchView searchViewPassWord) {
        super(component, root, 8);
        this.createEquipmentCheckInOutButton = createEquipmentCheckInOutButton;
        this.includeLayout = includeLayout;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.searchViewPassWord = searchViewPassWord;
    }

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
