package app.database;

/**
 * The seven profile values bind to indexes 1 through 7 in listed order, and accountId binds to 8.
 */
public final class UpdateUserProfileStatement extends I2.E_2 {
    @Override
    public final String b() {
        return "Update user SET userProfile_email = ?,userProfile_firstName = ?,userProfile_lastName = ?,userProfile_jobTitle = ?,userProfile_company = ?,userProfile_dateFormat = ?,userProfile_timeZone = ? WHERE accountId LIKE ?";
    }

    public UpdateUserProfileStatement(final I2.u_2 __db) {
        super(__db);
    }
}
