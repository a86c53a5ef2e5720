/*
 * Holds the views of the search list layout, the included filter bar's binding and a mutable
 * ContractListViewModel for SearchListBinding. It gives ViewDataBinding a local field count of 2,
 * matching the error-screen LiveData (id 0) and the filter bar (id 1) that the subclass's
 * onFieldChange handles. The views are fixed at construction; only viewModel changes, through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.ContractListViewModel;
import app.databinding2.ConstraintTextsBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class SearchListBindingBase extends ViewDataBinding {
    public final CustomErrorLayout errorLayout;
    public final ConstraintTextsBinding searchFilter;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final ShellConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public ContractListViewModel viewModel;
    public final SwipeRefreshLayout refreshLayout;

    public abstract void setViewModel(ContractListViewModel contractListViewModel);

    public SearchListBindingBase(DataBindingComponent bindingComponent, View root, ShellConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ProgressBar progressBar, CustomErrorLayout errorLayout, ConstraintTextsBinding searchFilter, SearchView searchView) {
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.searchFilter = searchFilter;
        this.searchView = searchView;
    }
}
