/*
 * Reusable Room statement that empties the user table; it has no placeholders, so it needs no
 * bound values.
 */
package app.database;

public final class DeleteAllUsersStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM user";
    }

    public DeleteAllUsersStatement(final androidx.room.RoomDatabase __db) {
        super(__db);
    }
}
