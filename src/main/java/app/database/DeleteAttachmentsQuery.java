package app.database;

/**
 * Removes every row from zsSDKAttachment, since there is no WHERE clause.
 */
public final class DeleteAttachmentsQuery extends I2.E_2 {
    @Override
    public String b() {
        String _query = "DELETE FROM zsSDKAttachment";
        return _query;
    }

    public DeleteAttachmentsQuery(final I2.u_2 database) {
        super(database);
    }
}
