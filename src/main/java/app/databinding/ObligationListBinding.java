/*
 * Abstract base that stores the list, refresh, error, progress and header views of an obligation
 * list layout, together with an included ConstraintTextsBinding and a RevisionViewModel variable.
 * It only keeps what a subclass passes in and binds nothing itself; setRevisionModel is left to
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.RevisionViewModel;
import app.databinding2.ConstraintTextsBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class ObligationListBinding extends androidx.databinding.ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final CustomErrorLayout errorLayout;
    public final ConstraintTextsBinding contentView;
    public final ProgressBar progressBar;
    public final ShellImageView imageView;
    public final ShellConstraintLayout containerLayout;
    public final ShellRecyclerView recyclerView;
    public final Spinner spinner;
    public final View divider;
    public RevisionViewModel mRevisionModel;
    /**
     * Parameters are stored in the order given, so mSwipeRefreshLayout becomes refreshLayout,
     * mErrorLayout becomes errorLayout and constraintTextsBinding becomes contentView.
     */
    public ObligationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SwipeRefreshLayout mSwipeRefreshLayout, CustomErrorLayout mErrorLayout, ConstraintTextsBinding constraintTextsBinding, ProgressBar progressBar, ShellImageView imageView, ShellConstraintLayout containerLayout, ShellRecyclerView recyclerView, Spinner spinner, View divider) {
        // Reserves three observable slots for a subclass to register sources in; the base
        // registers none itself.
        super(bindingComponent, root, 3);
        this.refreshLayout = mSwipeRefreshLayout;
        this.errorLayout = mErrorLayout;
        this.contentView = constraintTextsBinding;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.divider = divider;
    }
    public abstract void setRevisionModel(RevisionViewModel RevisionModel);
}
