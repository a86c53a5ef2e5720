package app.database;

/**
 * Binds the date format at 1 and accountId at 2. Column-name case is ignored.
 */
public final class UpdateDateFormatStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET userProfile_DateFormat = ? WHERE accountId LIKE ?";
    }

    public UpdateDateFormatStatement(final I2.u_2 __db) {
        super(__db);
    }
}
