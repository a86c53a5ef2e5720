/*
 * Holds the negative and positive buttons of a two-button dialog layout. Only the two buttons are
 * stored.
 */
package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding {
  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public DialogButtonsBinding(CoordinatorLayout rootView,
      MaterialButton negativeButton, MaterialButton positiveButton) {
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
