/*
 * Click listener that flips a password field between masked and plain text. It reaches the field
 * through the PasswordFieldHolder given as target at construction.
 */
package app.counterparties;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import passwordfield.PasswordFieldHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every mode value gives the same toggle.
        switch (mode) {
            // Every mode treats target as a PasswordFieldHolder.
            default:
                // Toggles password visibility, keeping the cursor position.
                PasswordFieldHolder holder = (PasswordFieldHolder) target;
                if (holder.textView != null) {
                    // The selection end is saved before the transformation changes so it can be
                    // restored afterward; -1 means there is no selection, and the later check
                    // skips it.
                    int cursor = holder.textView.getSelectionEnd();
                    // A PasswordTransformationMethod means the text is masked, so it is removed to
                    // show the text. Any other method, including none, is replaced by the masking
                    // one.
                    if (holder.textView != null && holder.textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.textView.setTransformationMethod(null);
                    } else {
                        holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        holder.textView.setSelection(cursor);
                    }
                    // Runs only when textView is present, after the new transformation and cursor
                    // are applied.
                    holder.updateVisibility();
                }
        }
    }
}
