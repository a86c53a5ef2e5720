/*
 * Room delete adapter that removes one feedback row matched by its rowId alone.
 */
package app.dbtasks;

public final class FeedbackDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<FeedbackEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FeedbackEntity entity) {
        // Only rowId is bound, so the other fields are ignored and an unknown rowId deletes
        // nothing.
        statement.bindLong(1, entity.rowId);
    }

    public FeedbackDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
