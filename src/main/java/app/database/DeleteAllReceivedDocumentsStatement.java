package app.database;

/**
 * With no WHERE clause, every receiveddocumentdetail row is removed.
 */
public final class DeleteAllReceivedDocumentsStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "DELETE FROM receiveddocumentdetail";
    }

    public DeleteAllReceivedDocumentsStatement(final I2.u_2 __db) {
        super(__db);
    }
}
