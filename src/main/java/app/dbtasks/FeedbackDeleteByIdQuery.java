package app.dbtasks;

public final class FeedbackDeleteByIdQuery extends I2.E_2 {
    @Override
    public final String b() {
        // SQLite table names ignore case, so this is the FeedbackEntity table.
        return "DELETE FROM FEEDBACKENTITY where rowId = ?";
    }

    public FeedbackDeleteByIdQuery(I2.u_2 database) {
        super(database);
    }
}
