package app.database;

public final class DeleteUploadDocumentByLocalIdStatement extends I2.E_2 {
    public DeleteUploadDocumentByLocalIdStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Deletes rows with the given localId. The single parameter is bound by the caller.
        return "DELETE FROM uploaddocument WHERE localId = ?";
    }
}
