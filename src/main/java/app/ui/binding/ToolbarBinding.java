/*
 * Abstract base that exposes the toolbar's constraint layout as toolbarLayout and passes zero
 * local fields, so it watches no observable fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ShellConstraintLayout toolbarLayout;

  public ToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      ShellConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, 0);
    this.toolbarLayout = toolbarLayout;
  }
}
