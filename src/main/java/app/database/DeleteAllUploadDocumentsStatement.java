/*
 * Supplies Room with a reusable statement that removes every row of the uploaddocument table,
 * binding no arguments.
 */
package app.database;

public final class DeleteAllUploadDocumentsStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteAllUploadDocumentsStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM uploaddocument";
    }
}
