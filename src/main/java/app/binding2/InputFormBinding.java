/*
 * Holds a form's submit button, its text input and the enclosing input layout. The
 * CoordinatorLayout root is taken as a parameter, but only the three child views are stored, and
 * nothing here looks them up.
 */
package app.binding2;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding {
  public final MaterialButton submitButton;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public InputFormBinding(CoordinatorLayout rootView,
      MaterialButton submitButton, TextInputEditText inputField,
      TextInputLayout inputLayout) {
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }
}
