/*
 * Lets Room insert DatabaseUserContact objects as UserContact rows. bind copies the email, the
 * optional name and phone number, and the selected flag into the four placeholders.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseUserContact;

public final class UserContactInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public UserContactInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a new row that clashes on a unique or primary key replaces the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `UserContact` (`email`,`name`,`phoneNumber`,`isSelected`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        DatabaseUserContact contact = (DatabaseUserContact) entity;
        statement.bindString(1, contact.getEmail());
        if (contact.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contact.getName());
        }
        if (contact.getPhoneNumber() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contact.getPhoneNumber());
        }
        // The selected flag is stored as 1 or 0.
        statement.bindLong(4, contact.isSelected() ? 1L : 0L);
    }
}
