/*
 * Abstract binding for a refreshable list screen. It exposes the list, refresh, progress, error
 * and empty-state views, two spinners and an included header binding, and keeps the
 * ObligationViewModel supplied through setViewModel. Six observation slots are reserved in the
 * superclass for values a subclass watches.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.contract.viewmodel.ObligationViewModel;
import app.databinding2.ConstraintTextsBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorListBinding2 extends ViewDataBinding {
  public final CustomErrorLayout errorLayout;

  /**
   * This is a nested binding for an included layout, not a view, like the included bindings the
   * Impl classes here invalidate and execute along with their own.
   */
  public final ConstraintTextsBinding headerBinding;

  public final ProgressBar progressBar;

  public final ShellRecyclerView recyclerView;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final ShellConstraintLayout rootLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final ShellImageView imageView;

  public ObligationViewModel mViewModel;

  /**
   * The parameter order differs from the field declaration order, so callers must match it
   * position by position.
   */
  public ErrorListBinding2(DataBindingComponent _bindingComponent, View _root,
      CustomErrorLayout errorLayout, ConstraintTextsBinding headerBinding, ShellImageView imageView,
      ShellConstraintLayout rootLayout, ProgressBar progressBar,
      ShellRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyText,
      Spinner firstSpinner, Spinner secondSpinner) {
    // This reserves six local observation slots, which a subclass indexes 0 to 5.
    super(_bindingComponent, _root, 6);
    this.errorLayout = errorLayout;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
  }

  public abstract void setViewModel(ObligationViewModel viewModel);
}
