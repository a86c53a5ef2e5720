/*
 * Inflates a three-section form layout and checks that all eleven required child views exist. The
 * binding it builds keeps only the root and the three section layouts. The checks run in a fixed
 * order inside a labeled block. Each missing view breaks out with id still set to the view just
 * sought, so the thrown exception names the first absent view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class FormSectionsBinding {
  public final CoordinatorLayout rootView;

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public FormSectionsBinding(CoordinatorLayout rootView,
      LinearLayout firstSection, LinearLayout secondSection,
      LinearLayout thirdSection) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
  }

  public static FormSectionsBinding inflate(LayoutInflater inflater,
      LinearLayout parent) {
    // Inflated unattached to parent, so the caller decides where to add the root.
    View rootView = inflater.inflate(2131558527, parent, false);
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // For example, if the flow and first section exist but the first section's icon does not, id
    // is 2131364326 when the block is left, and that resource name goes into the message.
    missingId: {
      id = 2131362815;
      // A view of the wrong type at any id throws ClassCastException rather than the missing-view
      // exception.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131364325;
      LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = 2131364326;
      ShapeableImageView firstSectionIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstSectionIcon == null) {
        break missingId;
      }

      id = 2131364327;
      LinearLayout firstSectionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSectionRow == null) {
        break missingId;
      }

      id = 2131364342;
      MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131364346;
      LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = 2131364347;
      ShapeableImageView secondSectionIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondSectionIcon == null) {
        break missingId;
      }

      id = 2131364348;
      LinearLayout secondSectionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSectionRow == null) {
        break missingId;
      }

      id = 2131364357;
      LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = 2131364358;
      ShapeableImageView thirdSectionIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionIcon == null) {
        break missingId;
      }

      id = 2131364359;
      LinearLayout thirdSectionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionRow == null) {
        break missingId;
      }

      // Of the eleven views found, the flow, icons, rows and label text are only checked, not
      // stored. The root must be a CoordinatorLayout, or the cast throws.
      return new FormSectionsBinding((CoordinatorLayout) rootView, firstSection, secondSection,
          thirdSection);
    }
    // This line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
