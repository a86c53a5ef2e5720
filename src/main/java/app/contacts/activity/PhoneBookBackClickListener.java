/*
 * Click handler that sends a tap on its view to the phone book activity's back handling, the same
 * as system back.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.PhoneBookListActivity;

public final class PhoneBookBackClickListener implements View.OnClickListener {

    public final PhoneBookListActivity activity;

    public PhoneBookBackClickListener(PhoneBookListActivity phoneBookListActivity) {
        this.activity = phoneBookListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
