package app.database;

public final class DeleteFolderStatement extends I2.E_2 {
    public DeleteFolderStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Removes every folder row. There is no placeholder to bind.
        return "DELETE FROM folder";
    }
}
