/*
 * Base binding for a refreshable list screen. It holds the recycler view, swipe-refresh layout,
 * content and error layouts, toolbar and title, plus an included ConstraintTextsBinding and
 * ImageTextBinding. A subclass decides how setViewModel applies the CounterPartyViewModel.
 */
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

    public final SwipeRefreshLayout refreshLayout;

    public final ShellRecyclerView recyclerView;

    public final ShellConstraintLayout contentLayout;

    public final CustomErrorLayout errorLayout;

    /**
     * loadingState and adapterHolder are included bindings, not views.
     */
    public final ConstraintTextsBinding loadingState;

    public final ImageTextBinding adapterHolder;

    public final Toolbar toolbar;

    public final ShellTextView titleText;

    /**
     * Not final: a direct write marks nothing dirty, and the abstract setViewModel is the declared
     * way to change it.
     */
    public CounterPartyViewModel viewModel;

    public ListBinding(androidx.databinding.DataBindingComponent component, View root,
            SwipeRefreshLayout refreshLayout, ShellRecyclerView recyclerView,
            ShellConstraintLayout contentLayout, CustomErrorLayout errorLayout,
            ConstraintTextsBinding loadingState,
            ImageTextBinding adapterHolder,
            Toolbar toolbar,
            ShellTextView titleText) {
        // 8 sizes the table of observed local fields, so a subclass's registration ids must lie in
        // 0 to 7.
        super(component, root, 8);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.loadingState = loadingState;
        this.adapterHolder = adapterHolder;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
