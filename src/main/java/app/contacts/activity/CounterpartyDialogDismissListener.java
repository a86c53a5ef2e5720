/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package app.contacts.activity;

import android.content.DialogInterface;

public final class CounterpartyDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
