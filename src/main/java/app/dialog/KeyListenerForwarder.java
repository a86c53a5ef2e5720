/*
 * Dismisses its ConfirmDialog when the back key comes up and reports the event as handled. Any
 * other key or action returns false, so default handling goes on.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyListenerForwarder implements DialogInterface.OnKeyListener {
    public final ConfirmDialog host;

    public KeyListenerForwarder(ConfirmDialog confirmDialog) {
        this.host = confirmDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key released
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        this.host.dismiss();
        return true;
    }
}
