/*
 * The generated component implements this contract to inject an AddCounterPartyActivity.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

public interface AddCounterPartyEntryPoint {
    void injectAddCounterParty(AddCounterPartyActivity activity);
}
