/*
 * Reusable Room statement that sets userProfile_JobTitle from index 1 on user rows whose accountId
 * matches index 2 by LIKE.
 */
package app.database;

public final class UpdateJobTitleStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET userProfile_JobTitle = ? WHERE accountId LIKE ?";
    }

    public UpdateJobTitleStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
