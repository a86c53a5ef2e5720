/*
 * Dialog button handler that opens the system's application details settings for this app, then
 * closes the phone book screen.
 */
package app.contacts.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookSettingsDialogListener implements DialogInterface.OnClickListener {

    public final PhoneBookListActivity activity;

    public PhoneBookSettingsDialogListener(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        PhoneBookListActivity phoneBookListActivity = this.activity;
        // A "package" URI built from this app's package name makes settings open this app's own
        // details page.
        intent.setData(Uri.fromParts("package", phoneBookListActivity.getPackageName(), (String) null));
        phoneBookListActivity.startActivity(intent);
        // Finishing right after startActivity means that returning from settings lands on the
        // screen below the phone book, not the phone book itself.
        phoneBookListActivity.finish();
    }
}
