/*
 * Shared statement that deletes one feedback row; the caller binds the rowId to its single
 * placeholder.
 */
package app.dbtasks;

public final class FeedbackDeleteByIdQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM FEEDBACKENTITY where rowId = ?";
    }

    public FeedbackDeleteByIdQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
