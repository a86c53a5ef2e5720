/*
 * Holds the views of a list screen and a ContractsViewModel field: a recycler, two included
 * bindings and a progress bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import app.dashboard.ContractsViewModel;

import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ToolbarBinding contractsAdapter;
    public final ItemTitleBinding emptyState;
    public final ProgressBar progressBar;
    public final ShellRecyclerView recyclerView;
    public ContractsViewModel mViewModel;

    public RecyclerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellRecyclerView recyclerView, ToolbarBinding contractsAdapter, ItemTitleBinding emptyState, ProgressBar progressBar) {
        // 5 observable local field slots are reserved for subclasses; the views are stored exactly
        // as passed.
        super(bindingComponent, root, 5);
        this.recyclerView = recyclerView;
        this.contractsAdapter = contractsAdapter;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
    }
}
