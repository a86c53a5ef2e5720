/*
 * Base of a data binding for a row holding two images and a text input. inflate builds the views,
 * and ImageFieldBindingImpl assigns them to these fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFieldBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ShapeableImageView imageView;

  public final TextInputEditText inputField;

  public final ShapeableImageView trailingImage;

  public ImageFieldBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView imageView, TextInputEditText inputField,
      ShapeableImageView trailingImage) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.inputField = inputField;
    this.trailingImage = trailingImage;
  }

  /** Inflates the sub-field row (layout_sign_sdk_radio_button_list_item, the mapper's layout for this binding) and binds its three views. */
  public static ImageFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached first. When attachToRoot is true, the row is added by hand, which needs
    // a non-null root.
    View view = inflater.inflate(app.R.layout.layout_sign_sdk_radio_button_list_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The implementation maps the three views by slot and registers itself on the row's root.
    return new ImageFieldBindingImpl(null, view);
  }
}
