/*
 * Dialog button listener that cancels the dialog it belongs to, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
