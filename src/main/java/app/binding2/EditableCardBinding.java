/*
 * Base of a data binding for a card row with three images, a text input and a text view. Its
 * inflate method builds the views and hands them to EditableCardBindingImpl, which fills these
 * fields by slot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditableCardBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ShapeableImageView imageView;

  public final TextInputEditText inputField;

  public final MaterialTextView titleText;

  public final ShapeableImageView leadingImage;

  public final ShapeableImageView trailingImage;

  public EditableCardBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView imageView, TextInputEditText inputField,
      MaterialTextView titleText, ShapeableImageView leadingImage,
      ShapeableImageView trailingImage) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.inputField = inputField;
    this.titleText = titleText;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
  }

  /** The option's error text under its input (the card's text view), shown while the option is empty. */
  public MaterialTextView getSignSdkDropDownListItemEditTextError() {
    return titleText;
  }

  /** Inflates the drop-down option row (sign_sdk_editable_card_edadp) and binds its five views. */
  public static EditableCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached first, so the binding can be created either way. When
    // attachToRoot is true, the view is added to root by hand, and root must then be non-null.
    View view = inflater.inflate(app.R.layout.sign_sdk_editable_card_edadp, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The implementation maps the five views by slot and marks the first binding pass as pending.
    return new EditableCardBindingImpl(null, view);
  }
}
