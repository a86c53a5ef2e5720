/*
 * Maps every row of a folder query into a list of DatabaseRequestFolder, and call() can be run
 * again as often as needed. Each run opens a fresh cursor over the same pooled query and closes it
 * in a finally block. The query itself is returned to the pool only in finalize.
 */
package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FolderListCallable implements Callable<List<DatabaseRequestFolder>> {
    public final FolderDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public FolderListCallable(FolderDaoImpl folderDaoImpl, androidx.room.RoomSQLiteQuery sqlQuery) {
        this.dao = folderDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<DatabaseRequestFolder> call() {
        // Reaches the database through the DAO's get__db accessor; the finally block closes the
        // cursor even if a column lookup throws.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            int _cursorIndexOfFolderName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
            int _cursorIndexOfFolderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            List<DatabaseRequestFolder> databaseRequestFolderList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String folderName;
                String folderId;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    folderName = null;
                } else {
                    folderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                folderId = _cursor.getString(_cursorIndexOfFolderId);
                databaseRequestFolderList.add(new DatabaseRequestFolder(folderName, folderId));
            }
            return databaseRequestFolderList;
        } finally {
            _cursor.close();
        }
    }
}
