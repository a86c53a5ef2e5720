/*
 * Implements TypeDao against the database object. Writes use the upsertion adapter or a shared
 * delete statement, each in its own transaction, and replaceTypes nests both under one outer
 * transaction. Reads map typeDescription, typeName and typeId into DatabaseRequestType, either
 * once or through invalidation-tracked LiveData.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl

class TypeDaoImpl(val __db: ZSSDKDatabase_Impl) : TypeDao {
  /**
   * Upsert tries TypeInsertAdapter first. On a unique-key conflict it falls back to
   * TypeUpdateAdapter, one row at a time.
   */
  val __upsertionAdapterOfDatabaseRequestType:
      EntityUpsertionAdapter<DatabaseRequestType> =
      EntityUpsertionAdapter<DatabaseRequestType>(TypeInsertAdapter(__db), TypeUpdateAdapter(__db))

  val __preparedStmtOfDeleteAll: DeleteTypeStatement = DeleteTypeStatement(__db)

  override fun insertTypes(types: List<DatabaseRequestType>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Because every row is upserted inside one transaction, a failure part-way leaves the type
      // table as it was before the call.
      __upsertionAdapterOfDatabaseRequestType.upsert(types)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The shared delete statement is acquired before the transaction starts and released in the
    // outer finally, however the delete ends.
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
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  // Runs the default delete-then-insert inside one transaction
  override fun replaceTypes(types: List<DatabaseRequestType>) {
    // Under this transaction, a failure in insertTypes also undoes the preceding deleteAll. For
    // example, replacing three stored rows with a list whose upsert throws still leaves those
    // three rows in place.
    __db.beginTransaction()
    try {
      super.replaceTypes(types)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getTypes(): ArrayList<DatabaseRequestType> {
    val _sql: String = "SELECT * FROM type"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // typeDescription and typeName are checked with isNull and may come back null, while typeId
      // is read directly. Any of the three names missing from the result throws before the first
      // row is read.
      val _cursorIndexOfTypeDescription = getColumnIndexOrThrow(_cursor, "typeDescription")
      val _cursorIndexOfTypeName = getColumnIndexOrThrow(_cursor, "typeName")
      val _cursorIndexOfTypeId = getColumnIndexOrThrow(_cursor, "typeId")
      val _result: ArrayList<DatabaseRequestType> = ArrayList<DatabaseRequestType>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DatabaseRequestType
        val _tmpTypeDescription: String?
        if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
          _tmpTypeDescription = null
        } else {
          _tmpTypeDescription = _cursor.getString(_cursorIndexOfTypeDescription)
        }
        val _tmpTypeName: String?
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName)
        }
        val _tmpTypeId: String
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId)
        _item = DatabaseRequestType(_tmpTypeDescription,_tmpTypeName,_tmpTypeId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun observeTypes(): LiveData<List<DatabaseRequestType>> {
    val _sql: String = "SELECT * FROM type"
    // The statement is passed to TypeListCallable rather than released. With inTransaction set to
    // false, the LiveData re-runs it whenever the type table is invalidated while it has active
    // observers.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("type"), false,
        TypeListCallable(this, _statement))
  }
}
