/*
 * Receives the result of a permission request for the phone book screen. If the permission is
 * granted, contacts load straight away. Otherwise a dialog is built that links to
 * PhoneBookSettingsDialogListener and PhoneBookCancelDialogListener, and both of those end by
 * finishing the activity.
 */
package app.contacts.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zoho.counterparties.R;
import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookPermissionCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {

    public final PhoneBookListActivity activity;

    public PhoneBookPermissionCallback(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        // Unboxing fails with NullPointerException if the result is null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PhoneBookListActivity phoneBookListActivity = this.activity;
        // true means the requested permission was granted.
        if (booleanValue) {
            phoneBookListActivity.loadContacts();
        } else {
            // Permission denied: offer to open the app settings or leave the screen.
            AlertDialog dialog = new AlertDialog.Builder(phoneBookListActivity).setTitle((CharSequence) phoneBookListActivity.getString(R.string.PHONE_BOOK_PERMISSION_REQUIRED)).setMessage((CharSequence) phoneBookListActivity.getString(R.string.PHONE_BOOK_PERMISSION_CONTENT)).setPositiveButton((CharSequence) phoneBookListActivity.getString(R.string.action_settings), (DialogInterface.OnClickListener) new PhoneBookSettingsDialogListener(phoneBookListActivity)).setNegativeButton((int) R.string.action_cancel, (DialogInterface.OnClickListener) new PhoneBookCancelDialogListener(phoneBookListActivity)).create();
            // The show listener is attached before show() so that it runs when the dialog first
            // appears. The dialog stays cancelable, so backing out of it calls neither button
            // listener and leaves the screen open.
            dialog.setOnShowListener(new PhoneBookDialogButtonsListener(dialog, phoneBookListActivity));
            dialog.show();
        }
    }
}
