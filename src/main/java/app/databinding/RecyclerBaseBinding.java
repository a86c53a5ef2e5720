/*
 * Abstract binding base holding a progress bar, a recycler view and a swipe-refresh layout, plus
 * an AgreementHistoryViewModel that a subclass stores through setViewmodel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.contract.viewmodel.AgreementHistoryViewModel;

import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    public AgreementHistoryViewModel mViewmodel;

    public final ProgressBar progressView;

    public final ShellRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RecyclerBaseBinding(View rootView, ProgressBar progressView, SwipeRefreshLayout refreshLayout, androidx.databinding.DataBindingComponent bindingComponent, ShellRecyclerView recyclerView) {
        // Reserves two local-field slots, so a subclass registers observed data only under ids 0
        // and 1.
        super(bindingComponent, rootView, 2);
        this.progressView = progressView; this.recyclerView = recyclerView; this.refreshLayout = refreshLayout;
    }

    /**
     * ErrorListBinding3 implements this by storing the model in mViewmodel, setting its dirty bit
     * and scheduling a rebind.
     */
    public abstract void setViewmodel(AgreementHistoryViewModel viewmodel);

}
