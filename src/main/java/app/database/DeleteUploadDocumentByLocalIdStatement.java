/*
 * Defines the parameterised delete that Room reuses to remove upload documents by localId, with
 * the id bound at placeholder 1.
 */
package app.database;

public final class DeleteUploadDocumentByLocalIdStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteUploadDocumentByLocalIdStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM uploaddocument WHERE localId = ?";
    }
}
