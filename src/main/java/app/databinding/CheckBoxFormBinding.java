/*
 * Abstract data binding for a form layout that holds a check box, a name input and two text views;
 * passing zero to the superclass means it watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxFormBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final ShellTextView hintView;

  public final EditText nameInput;

  public final ShellTextView titleView;

  /**
   * The parameters come in root, input, check box, component, title, hint order, which is not the
   * field order, so subclasses must pass views in exactly this sequence.
   */
  public CheckBoxFormBinding(View _root, EditText nameInput, AppCompatCheckBox checkBox,
      DataBindingComponent _bindingComponent, ShellTextView titleView,
      ShellTextView hintView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.hintView = hintView;
    this.nameInput = nameInput;
    this.checkBox = checkBox;
  }
}
