package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds final references to the two buttons and the input field, stored as given with no null
 * check.
 */
public final class DialogInputHolder {
    public final MaterialButton positiveButton;


    public final MaterialButton negativeButton;


    public final TextInputEditText inputField;


    public DialogInputHolder(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText) {
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.inputField = textInputEditText;
    }
}
