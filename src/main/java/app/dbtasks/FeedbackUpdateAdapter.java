package app.dbtasks;

public final class FeedbackUpdateAdapter extends I2.k_2 {
    @Override
    public final String b() {
        // rowId is set to its own value and matched, and OR ABORT stops the statement on a
        // constraint failure.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        FeedbackEntity feedbackEntity = (FeedbackEntity) entity;
        statement.x(1, feedbackEntity.deviceRowId);
        statement.x(2, feedbackEntity.userRowId);
        statement.x(3, feedbackEntity.rowId);
        statement.x(4, feedbackEntity.feedbackId);
        String feedInfoJson = feedbackEntity.feedInfoJson;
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
        // Parameter 8 is the WHERE rowId and must match the value bound at 3.
        statement.x(8, feedbackEntity.rowId);
    }

    public FeedbackUpdateAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
