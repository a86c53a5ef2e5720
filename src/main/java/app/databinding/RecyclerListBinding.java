/*
 * Abstract binding base for a list screen that holds a root layout, an image, a recycler view, a
 * progress bar, a swipe-to-refresh wrapper, a nested empty-state binding, and the
 * ContractActivityViewModel they show. The constructor only stores the views; setViewModel is left
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.ContractActivityViewModel;
import app.databinding2.ConstraintTextsBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public ContractActivityViewModel mViewModel;
    public final ShellImageView imageView;
    public final ConstraintTextsBinding emptyState;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ShellRecyclerView recyclerView;
    public final ShellConstraintLayout rootLayout;

    public RecyclerListBinding(DataBindingComponent _bindingComponent, View _root, ShellConstraintLayout rootLayout, ShellImageView imageView, ShellRecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, ConstraintTextsBinding constraintTextsBinding) {
        // Reserves three observed-field slots for the subclass's change tracking, so its local
        // field ids run from 0 to 2.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
        // The empty state is a nested binding object, not a plain view, so its child views are
        // reached through it.
        this.emptyState = constraintTextsBinding;
    }

    public abstract void setViewModel(ContractActivityViewModel ContractActivityViewModel);
}
