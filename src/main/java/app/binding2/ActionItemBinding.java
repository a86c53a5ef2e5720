/*
 * Declares the view fields and the item variable of a data-bound action layout. Its concrete
 * subclass in this package wires the clicks. It passes zero observable local fields to
 * ViewDataBinding, so no field change triggers a rebind from here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.editor.listeners.SignerCallbacks;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * The bound item. It is public so the subclass's click callback can read it when each click
   * arrives.
   */
  public SignerCallbacks mItem;

  public final TextView labelText;

  public final View iconView;

  public final TextView valueText;

  public ActionItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView labelText, View iconView, TextView valueText) {
    // Zero local fields means this binding observes no observable objects.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  /**
   * The subclass in this package stores the item in mItem and schedules a rebind.
   */
  public abstract void setItem(SignerCallbacks item);

  /** Inflates layout zs_sdk_editor_popup_dialog_layout, which the data binding mapper binds to this class. */
  public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.zoho.sign.sdk.R.layout.zs_sdk_editor_popup_dialog_layout, root, attachToRoot);
  }
}
