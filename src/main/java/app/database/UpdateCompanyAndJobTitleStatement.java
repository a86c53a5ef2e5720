/*
 * Reusable Room statement that sets company from index 1 and job title from index 2 on user rows
 * whose accountId matches index 3 by LIKE.
 */
package app.database;

public final class UpdateCompanyAndJobTitleStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET userProfile_company = ?, userProfile_JobTitle = ? WHERE accountId LIKE ?";
    }

    public UpdateCompanyAndJobTitleStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
