/*
 * Click handler for the add-or-edit-contacts activity. It turns a tap on its view into the
 * activity's back handling, the same as the system back action.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.AddOrEditContactsActivity;

public final class AddOrEditContactsBackClickListener implements View.OnClickListener {

    public final AddOrEditContactsActivity activity;

    public AddOrEditContactsBackClickListener(AddOrEditContactsActivity addOrEditContactsActivity) {
        this.activity = addOrEditContactsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
