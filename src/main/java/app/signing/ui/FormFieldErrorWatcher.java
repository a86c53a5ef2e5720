/*
 * Works like ErrorClearingWatcher but on predefinedReasonTxtInputLayout: any non-empty text turns
 * that layout's error off, while null or empty text leaves its state alone.
 */
package app.signing.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.FormBinding2;

import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldErrorWatcher implements TextWatcher {
    public final FormBinding2 holder;

    public FormFieldErrorWatcher(FormBinding2 holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            TextInputLayout layout = holder.predefinedReasonTxtInputLayout;
            // The check avoids calling setErrorEnabled when the error is already off, so typing
            // into a field without an error changes nothing.
            if (layout.isErrorEnabled()) {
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
