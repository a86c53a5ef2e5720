/*
 * Holds the root, body layout and caption text of a caption layout. The caller supplies all three,
 * and nothing here finds or checks them.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class CaptionBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout bodyLayout;

  public final MaterialTextView captionText;

  public CaptionBinding(ConstraintLayout rootView, ConstraintLayout bodyLayout,
      MaterialTextView captionText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.captionText = captionText;
  }
}
