/*
 * Base of a data binding for a text field paired with a switch. It exposes the four views and the
 * four bound variables, whose setters a subclass must implement.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchFieldBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  public Boolean mEnabled;

  public Boolean mRequired;

  /**
   * Each of these strings is set through the matching abstract setter below.
   */
  public String mHintValue;

  public String mInputValue;

  public final ConstraintLayout rootLayout;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final MaterialSwitch toggleSwitch;

  public SwitchFieldBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextInputEditText inputField,
      TextInputLayout inputLayout, MaterialSwitch toggleSwitch) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setHintValue(String hintValue);

  public abstract void setRequired(Boolean required);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setInputValue(String inputValue);
}
