/*
 * Implements FolderDao directly against the database object. Writes go through an upsertion
 * adapter or a shared delete statement, each in its own transaction. Reads map the folderName and
 * folderId columns into DatabaseRequestFolder objects, and observeFolders lets the invalidation
 * tracker re-run its query after folder changes.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl

class FolderDaoImpl(val __db: ZSSDKDatabase_Impl) : FolderDao {
  val __upsertionAdapterOfDatabaseRequestFolder:
      EntityUpsertionAdapter<DatabaseRequestFolder> =
      EntityUpsertionAdapter<DatabaseRequestFolder>(FolderInsertAdapter(__db),
      FolderUpdateAdapter(__db))

  val __preparedStmtOfDeleteAll: DeleteFolderStatement = DeleteFolderStatement(__db)

  override fun insertFolders(folder: List<DatabaseRequestFolder>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole list shares one transaction, so a failing row rolls back every folder written
      // before it. An empty list commits nothing.
      __upsertionAdapterOfDatabaseRequestFolder.upsert(folder)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The release sits in the outer finally, so the shared statement is returned even when
      // beginTransaction or the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  // Runs the default delete-then-insert inside one transaction
  override fun replaceFolders(folders: List<DatabaseRequestFolder>) {
    // The outer transaction makes the inner delete and upsert transactions nest. If insertFolders
    // throws, this level is never marked successful, so the delete rolls back too and a failed
    // replace never leaves the table empty.
    __db.beginTransaction()
    try {
      super.replaceFolders(folders)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getFolders(): ArrayList<DatabaseRequestFolder> {
    val _sql: String = "SELECT * FROM folder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // Column indexes are resolved once, before the loop, and throw if a column is missing. The
      // list is presized from the cursor's row count, and an empty table returns an empty list.
      val _cursorIndexOfFolderName = getColumnIndexOrThrow(_cursor, "folderName")
      val _cursorIndexOfFolderId = getColumnIndexOrThrow(_cursor, "folderId")
      val _result: ArrayList<DatabaseRequestFolder> = ArrayList<DatabaseRequestFolder>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DatabaseRequestFolder
        val _tmpFolderName: String?
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName)
        }
        val _tmpFolderId: String
        _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId)
        _item = DatabaseRequestFolder(_tmpFolderName,_tmpFolderId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The acquired statement is handed to FolderListCallable instead of being released here. The
   * LiveData re-runs the query whenever the tracker reports a change to the folder table.
   */
  override fun observeFolders(): LiveData<List<DatabaseRequestFolder>> {
    val _sql: String = "SELECT * FROM folder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("folder"), false,
        FolderListCallable(this, _statement))
  }
}
