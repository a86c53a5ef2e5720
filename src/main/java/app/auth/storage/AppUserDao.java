/*
 * Declares the operations on APPUSER records: reading all or only logged-in users, fetching one by
 * ZUID, inserting one or many, updating, changing scopes and deleting.
 */
package app.auth.storage;

import app.accounts.AppInfoRecord;

import java.util.ArrayList;

public interface AppUserDao {

    ArrayList getAll();

    ArrayList getLoggedInUsers();

    AppInfoRecord getUser(String zuid);

    void updateUserScopes(String zuid, String currScopes);

    void deleteUser(String zuid);

    ArrayList insertAllUsers(ArrayList appInfoRecords);

    void insertUser(AppInfoRecord appInfoRecords);

    void updateUser(AppInfoRecord appInfoRecords);
}
