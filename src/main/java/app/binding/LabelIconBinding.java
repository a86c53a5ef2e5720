/*
 * Abstract data-binding base for a layout with one ShellTextView and one AppCompatImageView. It
 * also carries an mLabel string, whose setter, setLabel, each subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.cynovia.view.widgets.ShellTextView;

public abstract class LabelIconBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public String mLabel;
  public final ShellTextView labelView;
  public final AppCompatImageView iconView;

  static {
    DEFAULT_VALUE = 0;
  }

  public LabelIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      , ShellTextView labelView
      , AppCompatImageView iconView
  ) {
    super(bindingComponent, root, 0);
    this.labelView = labelView;
    this.iconView = iconView;
  }

  public abstract void setLabel(String label);
}
