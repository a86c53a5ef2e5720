/*
 * Reusable Room statement that deletes every row of zsSDKAttachment; it takes no arguments, and
 * callers acquire, execute and then release it.
 */
package app.database;

public final class DeleteAttachmentsQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        String _query = "DELETE FROM zsSDKAttachment";
        return _query;
    }

    public DeleteAttachmentsQuery(final androidx.room.RoomDatabase database) {
        super(database);
    }
}
