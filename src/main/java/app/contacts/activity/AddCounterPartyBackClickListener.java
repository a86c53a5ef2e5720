/*
 * Click handler that sends a tap on its view to the add-counterparty activity's back handling, so
 * the view acts the same as the system back action.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

public final class AddCounterPartyBackClickListener implements View.OnClickListener {

    public final AddCounterPartyActivity activity;

    public AddCounterPartyBackClickListener(AddCounterPartyActivity addCounterPartyActivity) {
        this.activity = addCounterPartyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
