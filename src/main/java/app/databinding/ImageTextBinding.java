/*
 * Abstract binding for an icon with a label and a description. It keeps the three views plus the
 * label, icon and description values that ImageTextBindingImpl stores in setVariable and copies
 * onto the views in executeBindings, and it reserves no observation slots.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ShellTextView emptyDescriptionView;

  public final ShellImageView emptyIconView;

  public final ShellTextView emptyLabelView;

  /**
   * These stay null until set, and a null value is passed straight to its view on the next full
   * rebind.
   */
  public String mDescription;

  public Drawable mIcon;

  public String mLabel;

  public ImageTextBinding(View _root, DataBindingComponent _bindingComponent,
      ShellImageView emptyIconView, ShellTextView emptyLabelView,
      ShellTextView emptyDescriptionView) {
    super(_bindingComponent, _root, 0);
    this.emptyIconView = emptyIconView;
    this.emptyLabelView = emptyLabelView;
    this.emptyDescriptionView = emptyDescriptionView;
  }
}
