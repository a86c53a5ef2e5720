package app.database;

import java.util.ArrayList;

/**
 * Contact storage: clear everything, bulk insert, and read back.
 */
public interface UserContactDao {
    void deleteAll();

    void insertAll(ArrayList contacts);

    androidx.lifecycle.LiveData getContacts();
}
