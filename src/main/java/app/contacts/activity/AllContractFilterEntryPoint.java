/*
 * The generated component implements this contract to inject an AllContractFilterActivity.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AllContractFilterActivity;

public interface AllContractFilterEntryPoint {
    void injectAllContractFilter(AllContractFilterActivity activity);
}
