/*
 * The generated component implements this contract to inject a CounterpartyDetailActivity.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

public interface CounterpartyDetailEntryPoint {
    void injectCounterpartyDetail(CounterpartyDetailActivity activity);
}
