/*
 * Writes and observes the recentcolors table of the main database. insert adds a
 * DatabaseRecentColors row through the insertion adapter inside a transaction. getAll returns a
 * LiveData that reruns RecentColorsCallable whenever that table changes.
 */
package app.database;


import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl;
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors;

public final class RecentColorsDao_Impl implements RecentColorsDao {
    public final ZSSDKDatabase_Impl database;
    public final RecentColorsInsertionAdapter insertionAdapter;

    public RecentColorsDao_Impl(ZSSDKDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new RecentColorsInsertionAdapter(this, database);
        new DeleteRecentColorsQuery(database);
    }

    @Override
    public final void insert(DatabaseRecentColors recentColors) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(recentColors);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final androidx.lifecycle.LiveData getAll() {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM recentcolors", 0);
        androidx.room.RoomDatabase db = this.database;
        return db.getInvalidationTracker().createLiveData(new String[]{"recentcolors"}, new RecentColorsCallable(this, _statement));
    }
}
