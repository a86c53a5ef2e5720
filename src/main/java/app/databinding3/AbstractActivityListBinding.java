/*
 * Declares the views of the activity list screen and the view model they are bound to. The views
 * are a pull-to-refresh wrapper, the list, an included empty-state binding, an error layout and a
 * progress bar. ActivityListBinding fills these fields and reacts to the view model through
 * setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.contract.detail.ActivitiesViewModel2;

public abstract class AbstractActivityListBinding extends androidx.databinding.ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final ShellRecyclerView recyclerView;
    public final AbstractTextViewBinding emptyItemBinding;
    public final CustomErrorLayout errorLayout;
    public final ProgressBar progressBar;
    public ActivitiesViewModel2 viewModel;
    public final static int defaultPosition = 0;

    public AbstractActivityListBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                                       SwipeRefreshLayout swipeRefreshLayout, ShellRecyclerView shellRecyclerView,
                                       AbstractTextViewBinding textViewBinding, CustomErrorLayout customErrorLayout,
                                       ProgressBar progressBar) {
        // Reserves four observable field slots, so a subclass's onFieldChange receives ids 0 to 3.
        // ActivityListBinding uses them for its three LiveData sources and the empty-state
        // binding.
        super(attributeBindingComponent, view, 4);
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = shellRecyclerView;
        this.emptyItemBinding = textViewBinding;
        this.errorLayout = customErrorLayout;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the view model and schedule a rebind so the views reading it are
     * refreshed.
     */
    public abstract void setViewModel(ActivitiesViewModel2 viewModel);

    /** Inflates fragment_activities_type_list through the data-binding mapper, which builds this binding for it. */
    public static AbstractActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activities_type_list, root, attachToRoot, null);
    }
}
