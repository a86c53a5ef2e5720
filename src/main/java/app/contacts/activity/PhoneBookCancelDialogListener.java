/*
 * Dialog button handler that dismisses the dialog and closes the phone book activity.
 */
package app.contacts.activity;

import android.content.DialogInterface;

import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookCancelDialogListener implements DialogInterface.OnClickListener {

    public final PhoneBookListActivity activity;

    public PhoneBookCancelDialogListener(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhoneBookListActivity phoneBookListActivity = this.activity;
        // The null check still lets the activity finish even when no dialog is passed in.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        phoneBookListActivity.finish();
    }
}
