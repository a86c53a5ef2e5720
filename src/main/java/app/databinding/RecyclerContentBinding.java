/*
 * Abstract binding for a container layout with a recycler view, an image, a type spinner and an
 * included ButtonPanelBinding. It declares no variables and reserves one observation slot, which
 * RecyclerContentBindingImpl uses for the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellRecyclerView;

import app.databinding2.ButtonPanelBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final ShellConstraintLayout container;

  public final ShellImageView imageView;

  /**
   * This is an included binding rather than a view; the subclass forwards invalidation, pending
   * checks, the lifecycle owner and execution to it.
   */
  public final ButtonPanelBinding includeEmptyLayout;

  public final ShellRecyclerView recyclerView;

  public final Spinner typeSpinner;

  public RecyclerContentBinding(DataBindingComponent _bindingComponent, View _root,
      ShellRecyclerView recyclerView, ShellImageView imageView, Spinner typeSpinner,
      ButtonPanelBinding includeEmptyLayout, ShellConstraintLayout container) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.typeSpinner = typeSpinner;
    this.includeEmptyLayout = includeEmptyLayout;
    this.container = container;
  }
}
