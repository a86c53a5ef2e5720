/*
 * Inflates a list item card, checks four required children and binds them. It also exposes the
 * same views under a second set of editor field names. These aliases point at the same objects, so
 * a change made through either name shows through the other. Two more views are looked up by plain
 * findViewById with no check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

public final class ListItemCardBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  public final ShapeableImageView avatarImage;

  public final ShapeableImageView thumbnailImage;

  public final TextView titleText;

  /**
   * This is the root again, because inflate passes the same view for both rootView and
   * containerLayout.
   */
  public final ConstraintLayout containerLayout;

  /** The editor's names for the card: the same root, field box and text as above. */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout editorFieldContainer;

  public final TextView editorFieldTextBox;

  /** The drop-down arrow inside the field box and the resize handle at the card's corner. */
  public final ImageView editorFieldImage;

  public final View editorFieldResizeView;

  public ListItemCardBinding(ConstraintLayout rootView, ConstraintLayout headerLayout,
      ShapeableImageView avatarImage, ShapeableImageView thumbnailImage, TextView titleText,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    // These are aliases, not copies: rootLayout is rootView, editorFieldContainer is headerLayout
    // and editorFieldTextBox is titleText.
    this.rootLayout = rootView;
    this.editorFieldContainer = headerLayout;
    this.editorFieldTextBox = titleText;
    // findViewById returns null when the layout has no such id, so these two fields can be null
    // and callers must check them.
    this.editorFieldImage = rootView.findViewById(R.id.editor_field_image);
    this.editorFieldResizeView = rootView.findViewById(R.id.edit_image_view);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCardBinding inflate(LayoutInflater inflater, LinearLayout parent) {
    // Inflated unattached to parent, so the caller adds the root.
    View rootView = inflater.inflate(2131558902, parent, false);
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the view just sought. For example, if the avatar image is absent,
    // the message names 2131362653.
    missingId: {
      id = 2131362652;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362653;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362654;
      ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362655;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      return new ListItemCardBinding(containerLayout, headerLayout, avatarImage, thumbnailImage,
          titleText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
