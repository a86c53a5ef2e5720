/*
 * Shared statement that empties the folder table; SQLite matches table names without regard to
 * case, so it clears Folder.
 */
package app.database;

public final class DeleteFolderStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteFolderStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM folder";
    }
}
