/*
 * Abstract base for a filter card. It holds a spinner, an error component, a container and three
 * DashboardCardBinding fields, and declares four setters for a subclass to implement, with the
 * m-fields holding their values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import app.dashboard.DashboardViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent;

public abstract class SpinnerFilterBinding extends ViewDataBinding {
  public final DashboardCardBinding leftButton;

  public final DashBoardErrorComponent errorView;

  public final DashboardCardBinding rightButton;

  public final ShellConstraintLayout container;

  public final Spinner spinner;

  public final DashboardCardBinding trailingButton;

  public Integer mSelectedIndex;

  public String mFilterLabel;

  public Boolean mEnabled;

  public DashboardViewModel2 mSelectedModel;

  public SpinnerFilterBinding(DataBindingComponent _bindingComponent, View _root,
      DashboardCardBinding leftButton, DashBoardErrorComponent errorView,
      DashboardCardBinding rightButton, ShellConstraintLayout container, Spinner spinner,
      DashboardCardBinding trailingButton) {
    // Reserves five local fields for the subclass to watch.
    super(_bindingComponent, _root, 5);
    this.leftButton = leftButton;
    this.errorView = errorView;
    this.rightButton = rightButton;
    this.container = container;
    this.spinner = spinner;
    this.trailingButton = trailingButton;
  }

  /**
   * The setters take boxed types, so null can be passed for the index and the flag.
   */
  public abstract void setSelectedIndex(Integer selectedIndex);

  public abstract void setFilterLabel(String filterLabel);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setSelectedModel(DashboardViewModel2 selectedModel);
}
