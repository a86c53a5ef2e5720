/*
 * Holds a list screen's progress bar, recycler view and refresh layout, plus a mutable
 * CollaboratorsViewModel, for subclasses such as ErrorListBinding. Its local field count of 1
 * matches the single LiveData slot, index 0, that ErrorListBinding registers. setViewModel is left
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.CollaboratorsViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class RecordListBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ShellRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public CollaboratorsViewModel viewModel;

    public abstract void setViewModel(CollaboratorsViewModel viewModel);

    public RecordListBindingBase(View root, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, DataBindingComponent bindingComponent, ShellRecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
