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

    public final MaterialButton newEventButton;

    public final ShellRecyclerView includeLayout;

    public final SwipeRefreshLayout mainContainer;

    public final CustomErrorLayout errorComponent;

    public final ShellConstraintLayout toolbar;

    /**
     * toolbarTitle is the included ImageTextBinding from binding slot 5 in ActionListBindingImpl,
     * not a text view.
     */
    public final ImageTextBinding toolbarTitle;

    /**
     * itemStatusBinding4 is the root layout taken from binding slot 0.
     */
    public final ShellConstraintLayout itemStatusBinding4;

    /**
     * includeLayout5 is the Toolbar and errorComponent5 a text view; the names do not follow the
     * types.
     */
    public final Toolbar includeLayout5;

    public final ShellTextView errorComponent5;

    /**
     * Assigned only through setViewModel, which in ActionListBindingImpl marks dirty bit 7.
     */
    public CounterPartyViewModel viewModel;

    public ActionListBinding(androidx.databinding.DataBindingComponent component, View root,
            MaterialButton newEventButton, ShellRecyclerView includeLayout,
            SwipeRefreshLayout mainContainer, CustomErrorLayout errorComponent,
            ShellConstraintLayout toolbar, ImageTextBinding toolbarTitle,
            ShellConstraintLayout itemStatusBinding4, Toolbar includeLayout5,
            ShellTextView errorComponent5) {
        // 7 matches the local field ids 0 to 6 that ActionListBindingImpl.n handles.
        super(component, root, 7);
        this.newEventButton = newEventButton;
        this.includeLayout = includeLayout;
        this.mainContainer = mainContainer;
        this.errorComponent = errorComponent;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.itemStatusBinding4 = itemStatusBinding4;
        this.includeLayout5 = includeLayout5;
        this.errorComponent5 = errorComponent5;
    }

    public abstract void setViewModel(CounterPartyViewModel viewModel);
}
