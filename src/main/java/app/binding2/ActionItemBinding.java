package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.editor.listeners.SignerCallbacks;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for one action row. The subclass supplies setItem and the bind logic.
 */
public abstract class ActionItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public SignerCallbacks mItem;

  public final TextView labelText;

  public final View iconView;

  public final TextView valueText;

  public ActionItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView labelText, View iconView, TextView valueText) {
    // Zero local fields, so there are no observables for onFieldChange to track.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  public abstract void setItem(SignerCallbacks item);
}
