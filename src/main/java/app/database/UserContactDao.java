/*
 * Declares the contact-table operations: clearing it, inserting a batch, and observing all
 * contacts as LiveData.
 */
package app.database;

import java.util.ArrayList;

public interface UserContactDao {
    void deleteAll();

    void insertAll(ArrayList contacts);

    androidx.lifecycle.LiveData<java.util.List<com.zoho.sign.sdk.database.DatabaseUserContact>> getContacts();
}
