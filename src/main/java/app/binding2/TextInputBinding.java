package app.binding2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zoho.sign.sdk.R;

/**
 * Holds a text input layout and the edit text inside it.
 */
public final class TextInputBinding {
    public final TextInputLayout root;

    public final TextInputEditText editText;

    public TextInputBinding(TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        this.root = textInputLayout;
        this.editText = textInputEditText;
    }

    public TextInputLayout getRoot() {
        return root;
    }

    /**
     * Binds a text input layout whose edit text has the id edit_text.
     */
    public static TextInputBinding bind(View view) {
        return new TextInputBinding((TextInputLayout) view, view.findViewById(R.id.edit_text));
    }
}
