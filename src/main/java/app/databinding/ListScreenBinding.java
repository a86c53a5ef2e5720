/*
 * Abstract binding for a list screen. It has a type spinner, a swipe-refresh recycler view, an
 * empty-state area containing an included ImageTextBinding, an action text and a divider. It also
 * holds the ContractViewModel that ListScreenBindingImpl reads when the action is selected. It
 * reserves one observation slot, which the subclass uses for the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
  public ContractViewModel mViewModel;

  /**
   * This is an included binding, so the subclass forwards invalidation, pending checks, the
   * lifecycle owner and execution to it.
   */
  public final ImageTextBinding infoBinding;

  public final ShellLinearLayout linearLayout;

  public final RelativeLayout relativeLayout;

  public final Spinner typeSpinner;

  public final ShellConstraintLayout emptyLayout;

  public final ShellRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final ImageView imageView;

  public final ShellTextView actionText;

  public final View divider;

  public ListScreenBinding(DataBindingComponent _bindingComponent, View _root,
      ImageTextBinding infoBinding, ShellLinearLayout linearLayout,
      RelativeLayout relativeLayout, Spinner typeSpinner, ShellConstraintLayout emptyLayout,
      ShellRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyText,
      ImageView imageView, ShellTextView actionText, View divider) {
    // One slot, index 0, which onFieldChange in the subclass treats as infoBinding.
    super(_bindingComponent, _root, 1);
    this.infoBinding = infoBinding;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.typeSpinner = typeSpinner;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.imageView = imageView;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setViewModel(ContractViewModel viewModel);
}
