/*
 * Abstract data-binding base that holds one CheckBox and three ShellTextViews, which a subclass
 * passes in already located; subclasses supply the binding cycle.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import com.cynovia.view.widgets.ShellTextView;

public abstract class CheckBoxTextBinding extends androidx.databinding.ViewDataBinding {

  public final CheckBox checkBox;
  public final ShellTextView extraView;
  public final ShellTextView labelView;
  public final ShellTextView valueView;

  public CheckBoxTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , CheckBox checkBox
      , ShellTextView extraView
      , ShellTextView labelView
      , ShellTextView valueView
  ) {
    // A local field count of zero registers no observable fields for this layout.
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.extraView = extraView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

}
