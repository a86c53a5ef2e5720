package app.dbtasks;

/**
 * Room insert adapter that writes all seven feedback columns in the query's column order.
 */
public final class FeedbackInsertAdapter extends androidx.room.EntityInsertionAdapter<FeedbackEntity> {
    @Override
    public final String createQuery() {
        // nullif makes a rowId of 0 bind as NULL, so a new entity gets a key generated by the
        // database. OR ABORT makes a conflicting insert throw and roll back that statement.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, FeedbackEntity entity) {
        FeedbackEntity feedbackEntity = (FeedbackEntity) entity;
        statement.bindLong(1, feedbackEntity.deviceRowId);
        statement.bindLong(2, feedbackEntity.userRowId);
        statement.bindLong(3, feedbackEntity.rowId);
        // A feedbackId still at its default of -1 is stored as -1; nothing here replaces it.
        statement.bindLong(4, feedbackEntity.feedbackId);
        String feedInfoJson = feedbackEntity.feedInfoJson;
        // Null strings are bound as SQL NULL, because bindString needs a non-null value.
        if (feedInfoJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, feedInfoJson);
        }
        String guestMam = feedbackEntity.guestMam;
        if (guestMam == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, guestMam);
        }
        statement.bindLong(7, feedbackEntity.syncFailedCounter);
    }

    public FeedbackInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
