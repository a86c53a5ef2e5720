/*
 * Click listener for two kinds of target, typed by View.OnCreateContextMenuListener because
 * fragments and dialogs both implement that interface; kind selects the cast.
 */
package app.contract.ui3;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;
    public NavigationClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int kind) {
        this.kind = kind;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        final View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (kind) {
            // Kind 0: the target is a ContactInputSheet, and an explicit Intent for
            // PhoneBookListActivity, built from the sheet's activity, is handed to its
            // contactPickerLauncher.
            case 0:
                ContactInputSheet contactInputSheet = (ContactInputSheet) onCreateContextMenuListener;
                contactInputSheet.contactPickerLauncher.a(new Intent(contactInputSheet.getActivity(), PhoneBookListActivity.class));
                break;
            // Any other kind treats the target as an AlertDialog and dismisses it.
            default:
                int flag = ContractDetailActivity.DEFAULT_FLAG;
                ((AlertDialog) onCreateContextMenuListener).dismiss();
                break;
        }
    }
}
