/*
 * Reusable Room statement that deletes every row in receiveddocumentdetail; it has no
 * placeholders, so nothing is bound before it runs.
 */
package app.database;

public final class DeleteAllReceivedDocumentsStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receiveddocumentdetail";
    }

    public DeleteAllReceivedDocumentsStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
