package app.database;

public final class DeleteAllUploadDocumentsStatement extends I2.E_2 {
    public DeleteAllUploadDocumentsStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Empties the uploaddocument table. It takes no parameters.
        return "DELETE FROM uploaddocument";
    }
}
