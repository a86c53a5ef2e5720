/*
 * Reusable Room statement that writes one last name into both lastName (index 1) and
 * userProfile_lastName (index 2) where accountId matches index 3 by LIKE.
 */
package app.database;

public final class UpdateLastNameStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Update user SET lastName = ?, userProfile_lastName = ? WHERE accountId LIKE ?";
    }

    public UpdateLastNameStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
