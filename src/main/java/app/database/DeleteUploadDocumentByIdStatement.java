/*
 * Defines the parameterised delete that Room reuses to remove upload documents by documentId, with
 * the id bound at placeholder 1.
 */
package app.database;

public final class DeleteUploadDocumentByIdStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteUploadDocumentByIdStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM uploaddocument WHERE documentId = ?";
    }
}
