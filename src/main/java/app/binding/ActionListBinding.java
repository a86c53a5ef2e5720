package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.counterparty.CounterPartyViewModel;
import app.databinding.ImageTextBinding;

/**
 * Data binding base for a list screen with an action button, error layout and included empty-state binding.
 */
public abstract class ActionListBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton buttonTypeB;

    public final ShellRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomErrorLayout errorLayout;

    public final ShellConstraintLayout layoutState;

    /**
     * adapterHolder is the included ImageTextBinding (the empty state) from binding slot 5 in
     * ActionListBindingImpl.
     */
    public final ImageTextBinding adapterHolder;

    /**
     * innerLayout is the root layout taken from binding slot 0.
     */
    public final ShellConstraintLayout innerLayout;

    /**
     * toolbar is the Toolbar and titleText its title text view.
     */
    public final Toolbar toolbar;

    public final ShellTextView titleText;

    /**
     * Assigned only through setViewModel, which in ActionListBindingImpl marks dirty bit 7.
     */
    public CounterPartyViewModel viewModel;

    public ActionListBinding(androidx.databinding.DataBindingComponent component, View root,
            MaterialButton buttonTypeB, ShellRecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, CustomErrorLayout errorLayout,
            ShellConstraintLayout layoutState, ImageTextBinding adapterHolder,
            ShellConstraintLayout innerLayout, Toolbar toolbar,
            ShellTextView titleText) {
        // 7 matches the local field ids 0 to 6 that ActionListBindingImpl.n handles.
        super(component, root, 7);
        this.buttonTypeB = buttonTypeB;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
        this.layoutState = layoutState;
        this.adapterHolder = adapterHolder;
        this.innerLayout = innerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
