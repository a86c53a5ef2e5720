/*
 * Dialog button handler that closes the dialog and then requests READ_CONTACTS through the phone
 * book activity's permission launcher.
 */
package app.contacts.activity;

import android.content.DialogInterface;

import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookPermissionDialogListener implements DialogInterface.OnClickListener {

    public final PhoneBookListActivity activity;

    public PhoneBookPermissionDialogListener(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhoneBookListActivity phoneBookListActivity = this.activity;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // The result goes to whichever callback the activity registered with this launcher, not
        // back to this listener.
        phoneBookListActivity.getPermissionLauncher().launch("android.permission.READ_CONTACTS");
    }
}
