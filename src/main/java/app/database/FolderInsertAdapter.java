package app.database;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

/**
 * Inserts one DatabaseRequestFolder into Folder, binding by position.
 */
public final class FolderInsertAdapter extends I2.l_2 {
    @Override
    public final String b() {
        return "INSERT INTO `Folder` (`folderName`,`folderId`) VALUES (?,?)";
    }

    /**
     * Position 1 is folderName, bound as NULL when absent. Position 2 is folderId, bound without a
     * null check.
     */
    @Override
    public final void d(c3.f_2 stmt, Object obj) {
        DatabaseRequestFolder value = (DatabaseRequestFolder) obj;
        if (value.getFolderName() == null) {
            stmt.S(1);
        } else {
            stmt.l(1, value.getFolderName());
        }
        stmt.l(2, value.getFolderId());
    }

    public FolderInsertAdapter(I2.u_2 database) {
        super(database, 0);
    }
}
