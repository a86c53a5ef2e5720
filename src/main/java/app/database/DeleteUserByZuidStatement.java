package app.database;

/**
 * Binds the ZUID to index 1. Rows with other ZUIDs stay.
 */
public final class DeleteUserByZuidStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "DELETE FROM user WHERE ZUID = ?";
    }

    public DeleteUserByZuidStatement(final I2.u_2 __db) {
        super(__db);
    }
}
