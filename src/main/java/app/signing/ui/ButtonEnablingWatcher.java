/*
 * TextWatcher that, after each edit, enables the submit button of the InputFormBinding it holds
 * only when the text contains at least one non-whitespace character. The other two callbacks do
 * nothing.
 */
package app.signing.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.InputFormBinding;

import kotlin.text.StringsKt;

public final class ButtonEnablingWatcher implements TextWatcher {
    public final InputFormBinding button;

    public ButtonEnablingWatcher(InputFormBinding button) {
        this.button = button;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kotlin trim strips leading and trailing whitespace before the length check, so "   "
        // disables the button while " a " enables it.
        this.button.submitButton.setEnabled(StringsKt.trim(String.valueOf(s)).toString().length() > 0);
    }
}
