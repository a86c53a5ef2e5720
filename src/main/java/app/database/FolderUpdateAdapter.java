/*
 * Updates the Folder row found by folderId, rewriting folderName and folderId from the given
 * model.
 */
package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

public final class FolderUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<DatabaseRequestFolder> {
    @Override
    public final String createQuery() {
        return "UPDATE `Folder` SET `folderName` = ?,`folderId` = ? WHERE `folderId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, DatabaseRequestFolder value) {
        if (value.getFolderName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getFolderName());
        }
        stmt.bindString(2, value.getFolderId());
        stmt.bindString(3, value.getFolderId());
    }

    public FolderUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
