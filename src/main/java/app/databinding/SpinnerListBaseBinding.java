/*
 * Abstract binding base for a list layout with a spinner, a text view, a recycler view, a progress
 * bar and a swipe-refresh layout, plus an AmendmentListViewModel field set through the abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.AmendmentListViewModel;

import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class SpinnerListBaseBinding extends androidx.databinding.ViewDataBinding {

    public AmendmentListViewModel mViewmodel;

    public final ProgressBar progressView;

    public final ShellRecyclerView recyclerView;

    public final Spinner spinner;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView textAmendment;

    public SpinnerListBaseBinding(androidx.databinding.DataBindingComponent component, View root, ProgressBar progressView, ShellRecyclerView recyclerView, Spinner spinner, SwipeRefreshLayout refreshLayout, TextView textAmendment) {
        // Five local-field slots are reserved, so a subclass may register observed data under ids
        // 0 to 4.
        super(component, root, 5);
        this.progressView = progressView; this.recyclerView = recyclerView; this.spinner = spinner; this.refreshLayout = refreshLayout; this.textAmendment = textAmendment; }

    /**
     * A subclass implements this to take the AmendmentListViewModel held in mViewmodel.
     */
    public abstract void setViewmodel(AmendmentListViewModel viewmodel);

}
