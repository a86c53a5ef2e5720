/*
 * The generated component implements this contract to inject an AddOrEditContactsActivity.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.AddOrEditContactsActivity;

public interface AddOrEditContactsEntryPoint {
    void injectAddOrEditContacts(AddOrEditContactsActivity activity);
}
