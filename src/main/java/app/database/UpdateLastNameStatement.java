package app.database;

/**
 * Both last-name columns take separate bound values. accountId is matched with LIKE.
 */
public final class UpdateLastNameStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET lastName = ?, userProfile_lastName = ? WHERE accountId LIKE ?";
    }

    public UpdateLastNameStatement(final I2.u_2 __db) {
        super(__db);
    }
}
