/*
 * Reusable Room statement that overwrites seven userProfile columns from indexes 1 to 7, in the
 * listed order, on user rows whose accountId matches index 8 by LIKE, where % and _ act as
 * wildcards.
 */
package app.database;

public final class UpdateUserProfileStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET userProfile_email = ?,userProfile_firstName = ?,userProfile_lastName = ?,userProfile_jobTitle = ?,userProfile_company = ?,userProfile_dateFormat = ?,userProfile_timeZone = ? WHERE accountId LIKE ?";
    }

    public UpdateUserProfileStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
