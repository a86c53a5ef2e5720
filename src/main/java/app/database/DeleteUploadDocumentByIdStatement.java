package app.database;

public final class DeleteUploadDocumentByIdStatement extends I2.E_2 {
    public DeleteUploadDocumentByIdStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Deletes rows with the given documentId. The single parameter is bound by the caller.
        return "DELETE FROM uploaddocument WHERE documentId = ?";
    }
}
