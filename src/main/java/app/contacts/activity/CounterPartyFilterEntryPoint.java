/*
 * The generated component implements this contract to inject a CounterPartyFilterActivity.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.CounterPartyFilterActivity;

public interface CounterPartyFilterEntryPoint {
    void injectCounterPartyFilter(CounterPartyFilterActivity activity);
}
