/*
 * Enables the button only while the edited text is non-empty; the before-change and on-change
 * callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonEnableWatcher implements TextWatcher {
    public final Button button;

    public ButtonEnableWatcher(Button button2) {
        this.button = button2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Button button2 = this.button;
        boolean z = true;
        // A null editable counts as empty text, so the button is disabled.
        if (editable == null || editable.length() == 0) {
            z = false;
        }
        button2.setEnabled(z);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
