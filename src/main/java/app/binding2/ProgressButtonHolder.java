/*
 * Plain holder that keeps references to three buttons and a message text passed in by the caller.
 * It creates no views and does nothing beyond exposing these final fields.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressButtonHolder {




    public final MaterialButton firstButton;

    public final MaterialButton secondButton;
    public final MaterialTextView messageText;
    public final MaterialButton thirdButton;
    public ProgressButtonHolder(ConstraintLayout root, MaterialButton firstButton, CircularProgressIndicator progressIndicator,
                                MaterialButton secondButton, MaterialTextView messageText,
                                MaterialButton thirdButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
        this.thirdButton = thirdButton;
    }





}
