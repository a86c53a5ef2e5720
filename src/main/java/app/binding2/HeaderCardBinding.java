/*
 * Inflates a header card and binds its icon, title and badge images after checking that four
 * required children exist. The root ConstraintLayout serves as both rootView and rootLayout. The
 * content layout is checked but not kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class HeaderCardBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final MaterialTextView titleText;

  public final ShapeableImageView badgeImage;

  /**
   * The parameters come in a different order from the fields: rootView, rootLayout, iconImage,
   * badgeImage, then titleText.
   */
  public HeaderCardBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout, ShapeableImageView iconImage,
      ShapeableImageView badgeImage, MaterialTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
  }

  public static HeaderCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated unattached to parent, so the caller adds it if needed.
    View rootView = inflater.inflate(2131558737, parent, false);
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the view just sought. For example, if the title text is missing
    // after the icon was found, the message names 2131362821.
    missingId: {
      id = 2131362818;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362819;
      ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // after two lookups have already passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362821;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363666;
      ShapeableImageView badgeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new HeaderCardBinding(rootLayout, rootLayout, iconImage, badgeImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
