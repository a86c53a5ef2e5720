/*
 * Abstract base that exposes one constraint layout as contentLayout and passes zero local fields,
 * so it watches nothing; DashboardGridBinding extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;

public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final ShellConstraintLayout contentLayout;

  public ConstraintContentBinding(DataBindingComponent _bindingComponent, View _root,
      ShellConstraintLayout contentLayout) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
  }
}
