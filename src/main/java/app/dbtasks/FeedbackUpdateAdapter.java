package app.dbtasks;

/**
 * Room update adapter that rewrites every column of the feedback row matched by rowId.
 */
public final class FeedbackUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<FeedbackEntity> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo the statement; a rowId with no
        // matching row changes nothing.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FeedbackEntity entity) {
        FeedbackEntity feedbackEntity = (FeedbackEntity) entity;
        statement.bindLong(1, feedbackEntity.deviceRowId);
        statement.bindLong(2, feedbackEntity.userRowId);
        // Slot 3 writes rowId back into itself; slot 8 binds the same value for WHERE, so the key
        // stays put.
        statement.bindLong(3, feedbackEntity.rowId);
        statement.bindLong(4, feedbackEntity.feedbackId);
        String feedInfoJson = feedbackEntity.feedInfoJson;
        if (feedInfoJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, feedInfoJson);
        }
        String guestMam = feedbackEntity.guestMam;
        // A null guestMam is written as SQL NULL instead of being passed to bindString.
        if (guestMam == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, guestMam);
        }
        statement.bindLong(7, feedbackEntity.syncFailedCounter);
        statement.bindLong(8, feedbackEntity.rowId);
    }

    public FeedbackUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
