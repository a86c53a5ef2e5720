/*
 * Base binding holding a floating action button, recycler view, swipe-refresh layout, search view,
 * root ShellConstraintLayout and an included ConstraintTextsBinding. How the view model is applied
 * is left to the subclass's setViewModel.
 */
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

    public final FloatingActionButton addButton;

    public final ShellRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * loadingState holds an included ConstraintTextsBinding and parentLayout the root layout.
     */
    public final ConstraintTextsBinding loadingState;

    public final ShellConstraintLayout parentLayout;

    public final SearchView searchView;

    /**
     * Not final: a direct write marks nothing dirty, and the abstract setViewModel is the declared
     * way in.
     */
    public CounterPartyViewModel viewModel;

    public SearchListBinding(androidx.databinding.DataBindingComponent component, View root,
            FloatingActionButton addButton,
            ShellRecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            ConstraintTextsBinding loadingState, ShellConstraintLayout parentLayout,
            SearchView searchView) {
        // 8 sizes the table of observed local fields, so a subclass's registration ids must be 0
        // to 7.
        super(component, root, 8);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadingState = loadingState;
        this.parentLayout = parentLayout;
        this.searchView = searchView;
    }

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
