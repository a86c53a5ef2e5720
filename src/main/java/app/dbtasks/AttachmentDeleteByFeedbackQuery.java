/*
 * Shared statement that deletes every attachment for one feedback; the caller binds feedbackRowId
 * to its single placeholder.
 */
package app.dbtasks;

public final class AttachmentDeleteByFeedbackQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM AttachmentEntity where feedbackRowId =?";
    }

    public AttachmentDeleteByFeedbackQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
