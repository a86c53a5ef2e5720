/*
 * TextWatcher that turns off the error on the holder's reasonTxtInputLayout as soon as the field
 * holds any text; beforeTextChanged and afterTextChanged do nothing.
 */
package app.signing.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.FormBinding2;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher {
    public final FormBinding2 holder;

    public ErrorClearingWatcher(FormBinding2 holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the text is null or empty, any error already shown stays as it is; this watcher
        // never turns an error on, it only turns one off once there is text.
        if (s != null && s.length() != 0) {
            TextInputLayout layout = holder.reasonTxtInputLayout;
            // once text is entered, turn off a shown error
            if (layout.isErrorEnabled()) {
                // Turning the error off hides the layout's error indicator; the isErrorEnabled
                // check skips the call when no error is shown.
                layout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
