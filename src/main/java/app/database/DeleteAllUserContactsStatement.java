package app.database;

public final class DeleteAllUserContactsStatement extends I2.E_2 {
    public DeleteAllUserContactsStatement(I2.u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Removes every contact row. It takes no parameters.
        return "DELETE FROM usercontact";
    }
}
