package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

public final class FolderUpdateAdapter extends I2.k_2 {
    @Override
    public final String b() {
        // folderId is both a SET value and the WHERE key.
        return "UPDATE `Folder` SET `folderName` = ?,`folderId` = ? WHERE `folderId` = ?";
    }

    @Override
    public final void d(c3.f_2 stmt, Object obj) {
        DatabaseRequestFolder value = (DatabaseRequestFolder) obj;
        if (value.getFolderName() == null) {
            stmt.S(1);
        } else {
            stmt.l(1, value.getFolderName());
        }
        stmt.l(2, value.getFolderId());
        // Bound twice with the same value, so the matched row keeps its folderId and only
        // folderName changes.
        stmt.l(3, value.getFolderId());
    }

    public FolderUpdateAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
