package app.database;

import android.database.Cursor;

import com.zoho.sign.sdk.database.DatabaseRequestFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists every folder the statement returns. Only finalize calls q() on the statement, so call()
 * can run more than once.
 */
public final class FolderListCallable implements Callable<List<DatabaseRequestFolder>> {
    public final FolderDaoImpl dao;
    public final I2.y_2 statement;

    public FolderListCallable(FolderDaoImpl folderDaoImpl, I2.y_2 sqlQuery) {
        this.dao = folderDaoImpl;
        this.statement = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.statement.q();
    }

    @Override
    public final List<DatabaseRequestFolder> call() {
        Cursor _cursor = Z2.b_2.b(this.dao.database, this.statement);
        try {
            int _cursorIndexOfFolderName = Z2.a_2.a(_cursor, "folderName");
            int _cursorIndexOfFolderId = Z2.a_2.a(_cursor, "folderId");
            // Sized to the row count. An empty result gives an empty list, never null.
            List<DatabaseRequestFolder> databaseRequestFolderList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String folderName;
                String folderId;
                // folderName may be NULL, matching the adapters that bind NULL for it. folderId is
                // read without a null check.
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
