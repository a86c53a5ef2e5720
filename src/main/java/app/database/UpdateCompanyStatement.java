/*
 * Reusable Room statement that sets userProfile_company from index 1 on user rows whose accountId
 * matches index 2 by LIKE.
 */
package app.database;

public final class UpdateCompanyStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET userProfile_company = ? WHERE accountId LIKE ?";
    }

    public UpdateCompanyStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
