/*
 * Reusable Room statement that deletes user rows whose ZUID equals the value bound at index 1.
 */
package app.database;

public final class DeleteUserByZuidStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM user WHERE ZUID = ?";
    }

    public DeleteUserByZuidStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
