/*
 * Shared statement that empties the type table; SQLite matches table names without regard to case,
 * so it clears Type.
 */
package app.database;

public final class DeleteTypeStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteTypeStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM type";
    }
}
