/*
 * Holds the text input of a single-field layout; the constructor keeps only the edit text and
 * accepts the root and layout arguments without storing them.
 */
package app.binding2;

import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SingleInputBinding {

    public final TextInputEditText input;

    public SingleInputBinding(final FrameLayout root, final TextInputEditText input, final TextInputLayout Input) {
        this.input = input;
    }

}
