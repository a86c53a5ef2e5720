/*
 * Supplies Room with a reusable statement that removes every row of the usercontact table, binding
 * no arguments.
 */
package app.database;

public final class DeleteAllUserContactsStatement extends androidx.room.SharedSQLiteStatement {
    public DeleteAllUserContactsStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM usercontact";
    }
}
