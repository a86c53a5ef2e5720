package app.database;

public final class DeleteTypeStatement extends I2.E_2 {
    public DeleteTypeStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Clears every type row. There is nothing to bind before it runs.
        return "DELETE FROM type";
    }
}
