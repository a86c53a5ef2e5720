package app.signing.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    // Return true if the back key is pressed; otherwise, return false.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The event action is not checked, so both key down and key up are consumed.
        return keyCode == 4;
    }
}
