/*
 * Declares reading the recent-colors record as observable LiveData and inserting a single record.
 */
package app.database;

import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors;

public interface RecentColorsDao {
    androidx.lifecycle.LiveData<DatabaseRecentColors> getAll();

    void insert(DatabaseRecentColors databaseRecentColors);
}
