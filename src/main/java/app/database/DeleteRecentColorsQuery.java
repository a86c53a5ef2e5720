/*
 * Reusable Room statement that deletes every row of recentcolors; it takes no arguments, and
 * callers acquire, execute and then release it.
 */
package app.database;

public final class DeleteRecentColorsQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        String _query = "DELETE FROM recentcolors";
        return _query;
    }

    public DeleteRecentColorsQuery(final androidx.room.RoomDatabase database) {
        super(database);
    }
}
