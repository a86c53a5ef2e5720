/*
 * Deletes one feedback's attachments whose failed sync count has reached 3; a row at 2 stays, a
 * row at 3 or more goes.
 */
package app.dbtasks;

public final class AttachmentDeleteSyncFailedQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
    }

    public AttachmentDeleteSyncFailedQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
