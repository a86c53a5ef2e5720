package app.database;

/**
 * With no WHERE clause, every row of user is removed.
 */
public final class DeleteAllUsersStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "DELETE FROM user";
    }

    public DeleteAllUsersStatement(final I2.u_2 __db) {
        super(__db);
    }
}
