package app.database;

/**
 * SQLite LIKE ignores ASCII case, so accountId is not an exact match.
 */
public final class UpdateCompanyStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET userProfile_company = ? WHERE accountId LIKE ?";
    }

    public UpdateCompanyStatement(final I2.u_2 __db) {
        super(__db);
    }
}
