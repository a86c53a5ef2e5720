/*
 * Dialog button handler that dismisses the dialog and then finishes the phone book activity.
 */
package app.contacts.activity;

import android.content.DialogInterface;

import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookDialogFinishListener implements DialogInterface.OnClickListener {

    public final PhoneBookListActivity activity;

    public PhoneBookDialogFinishListener(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhoneBookListActivity phoneBookListActivity = this.activity;
        // A null dialog skips the dismiss step, but the activity still closes.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        phoneBookListActivity.finish();
    }
}
