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

/**
 * Abstract list binding with an error layout, an included header binding, progress, refresh, list,
 * empty text and two spinners, for an ObligationViewModel.
 */
public abstract class ErrorListBinding2 extends ViewDataBinding {
  public final CustomErrorLayout errorLayout;

  public final ConstraintTextsBinding headerLayout;

  public final ProgressBar progressBar;

  public final ShellRecyclerView recyclerView;

  public final Spinner requestTypeSpinner;

  public final Spinner requestTypeSpinner2;

  public final ShellConstraintLayout rootLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textEmpty;

  public final ShellImageView warningIcon;

  public ObligationViewModel mViewModel;

  /**
   * Parameter order differs from field order. Callers must pass views in this constructor order,
   * not in declaration order.
   */
  public ErrorListBinding2(DataBindingComponent _bindingComponent, View _root,
      CustomErrorLayout errorLayout, ConstraintTextsBinding headerLayout, ShellImageView warningIcon,
      ShellConstraintLayout rootLayout, ProgressBar progressBar,
      ShellRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textEmpty,
      Spinner requestTypeSpinner, Spinner requestTypeSpinner2) {
    // Six local field slots are requested, so an implementation's observed field ids must stay
    // between 0 and 5.
    super(_bindingComponent, _root, 6);
    this.errorLayout = errorLayout;
    this.headerLayout = headerLayout;
    this.warningIcon = warningIcon;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textEmpty = textEmpty;
    this.requestTypeSpinner = requestTypeSpinner;
    this.requestTypeSpinner2 = requestTypeSpinner2;
  }

  /**
   * Implementations store the model and trigger rebinding of the views it drives.
   */
  public abstract void setViewModel(ObligationViewModel viewModel);
}
