/*
 * Defines the reusable delete that removes every upload document whose documentOrder is greater
 * than or equal to the bound value.
 */
package app.database;

public final class DeleteUploadDocumentsFromOrderStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteUploadDocumentsFromOrderStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM uploaddocument WHERE documentOrder >= ?";
    }
}
