/*
 * Inserts a DatabaseRequestFolder as one Folder row, binding folderName and folderId to the two
 * placeholders in that order.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

public final class FolderInsertAdapter extends androidx.room.EntityInsertionAdapter<DatabaseRequestFolder> {
    @Override
    public final String createQuery() {
        return "INSERT INTO `Folder` (`folderName`,`folderId`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DatabaseRequestFolder value) {
        if (value.getFolderName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getFolderName());
        }
        stmt.bindString(2, value.getFolderId());
    }

    public FolderInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
