/*
 * Abstract data-binding base holding a ShellConstraintLayout container and a ShellTextView; a
 * subclass passes both in and implements the binding cycle.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ContainerTextBinding extends androidx.databinding.ViewDataBinding {

  public final ShellConstraintLayout containerLayout;
  public final ShellTextView textView;

  public ContainerTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellConstraintLayout containerLayout
      , ShellTextView textView
  ) {
    // A local field count of zero means no observable fields are registered.
    super(bindingComponent, root, 0);
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

}
