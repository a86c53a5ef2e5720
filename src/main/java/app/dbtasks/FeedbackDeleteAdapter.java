package app.dbtasks;

public final class FeedbackDeleteAdapter extends I2.k_2 {
    @Override
    public final String b() {
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
    }

    @Override
    public final void d(c3.f_2 statement, Object entity) {
        // Only rowId is read, so the other fields need not match the stored row.
        statement.x(1, ((FeedbackEntity) entity).rowId);
    }

    public FeedbackDeleteAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
