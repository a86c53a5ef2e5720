/*
 * Reusable Room statement that sets userProfile_DateFormat from index 1 on user rows whose
 * accountId matches index 2 by SQLite LIKE.
 */
package app.database;

public final class UpdateDateFormatStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET userProfile_DateFormat = ? WHERE accountId LIKE ?";
    }

    public UpdateDateFormatStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
