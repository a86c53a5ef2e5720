/*
 * Each click builds a new ContactInputSheet and shows it over the add-counterparty activity.
 */
package app.contacts.activity;

import android.view.View;

import app.contract.ui3.ContactInputSheet;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

public final class AddCounterPartyOpenFragmentClickListener implements View.OnClickListener {

    public final AddCounterPartyActivity activity;

    public AddCounterPartyOpenFragmentClickListener(AddCounterPartyActivity addCounterPartyActivity) {
        this.activity = addCounterPartyActivity;
    }

    @Override
    public final void onClick(View view) {
        ContactInputSheet contactInputSheet = new ContactInputSheet();
        // The activity's support fragment manager hosts the sheet. getTag() is still null here
        // because the fragment has not been added yet.
        contactInputSheet.show(this.activity.getSupportFragmentManager(), contactInputSheet.getTag());
    }
}
