package app.dbtasks;

public final class FeedbackInsertAdapter extends I2.l_2 {
    @Override
    public final String b() {
        // Only rowId goes through nullif, so a feedbackId of -1 is stored as given.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        FeedbackEntity feedbackEntity = (FeedbackEntity) entity;
        statement.x(1, feedbackEntity.deviceRowId);
        statement.x(2, feedbackEntity.userRowId);
        statement.x(3, feedbackEntity.rowId);
        statement.x(4, feedbackEntity.feedbackId);
        String feedInfoJson = feedbackEntity.feedInfoJson;
        // Null strings are stored as SQL NULL, and an empty string stays empty.
        if (feedInfoJson == null) {
            statement.S(5);
        } else {
            statement.l(5, feedInfoJson);
        }
        String guestMam = feedbackEntity.guestMam;
        if (guestMam == null) {
            statement.S(6);
        } else {
            statement.l(6, guestMam);
        }
        statement.x(7, feedbackEntity.syncFailedCounter);
    }

    public FeedbackInsertAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
