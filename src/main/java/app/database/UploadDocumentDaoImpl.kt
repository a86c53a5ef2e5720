/*
 * Implements UploadDocumentDao by hand against the in-memory SDK database, using Room's runtime
 * classes directly. Every write opens a transaction, runs a statement or the upsert adapter, and
 * marks the transaction successful only after that step returns, so an exception ends it with a
 * rollback; statements and queries are released in finally blocks so they can be reused. Blocking
 * reads bind arguments into a pooled RoomSQLiteQuery, assert they are off the main thread, and map
 * cursor columns by name into DatabaseUploadDocumentModel. Suspend deletes go through
 * CoroutinesRoom.execute, and the observed query is rerun by the invalidation tracker when
 * uploaddocument changes.
 */
package app.database

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase_Impl
import java.util.concurrent.Callable

/**
 * All statements, adapters and transactions below are bound to this one database instance, so they
 * share its transaction state and its invalidation tracker.
 */
class UploadDocumentDaoImpl(
    val database: ZSSDKInMemoryDatabase_Impl
) : UploadDocumentDao {

    /**
     * Shared compiled statement for deleteByDocumentId, acquired per call and released afterwards
     * so the same compiled statement can be reused by the next call.
     */
    val deleteUploadDocumentByIdStatement = DeleteUploadDocumentByIdStatement(database)
    /**
     * Shared statement for deleteByLocalId; like the others it must be released after each
     * acquire.
     */
    val deleteUploadDocumentByLocalIdStatement = DeleteUploadDocumentByLocalIdStatement(database)

    /**
     * Statement behind deleteByOrder; its single parameter is bound to fromOrder at index 1.
     */
    val deleteUploadDocumentsFromOrderStatement = DeleteUploadDocumentsFromOrderStatement(database)
    /**
     * Statement behind deleteAll; it takes no parameters.
     */
    private val clearAllStatement = DeleteAllUploadDocumentsStatement(database)
    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and, when that fails on a
     * unique constraint, runs the update adapter for the same entity, so an existing row is
     * changed rather than duplicated.
     */
    private val upsertAdapter = EntityUpsertionAdapter(
        UploadDocumentInsertAdapter(database),
        UploadDocumentUpdateAdapter(database)
    )

    /**
     * Removes every row in one transaction; on an empty table it commits with nothing deleted.
     */
    override fun deleteAll() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread()
        // Acquired before the transaction and released in the outer finally, so the statement goes
        // back to its shared slot even if beginning or ending the transaction throws.
        val stmt = clearAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Without this call endTransaction rolls the delete back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearAllStatement.release(stmt)
        }
    }

    /**
     * Upserts the whole list in one transaction, so a failure on any element also undoes the
     * elements already written; an empty list commits with no change.
     */
    override fun insertAll(documents: List<DatabaseUploadDocumentModel>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // Each element goes through the adapter's insert-then-update path.
            upsertAdapter.upsert(documents)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns LiveData instead of rows, so nothing is read here and the main-thread check is left
     * out; the query runs when the LiveData becomes active and again after each change to
     * uploaddocument.
     */
    override fun observeExcludingStatus(status: String): LiveData<List<DatabaseUploadDocumentModel>> {
        val _sql = "SELECT * FROM uploaddocument WHERE status != ? ORDER BY documentOrder"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // Placeholders are 1-based; the only one is the excluded status.
        var _argIndex = 1
        _statement.bindString(_argIndex, status)
        // The table list names what the invalidation tracker watches; false means the computing
        // callable is not wrapped in a transaction.
        return database.invalidationTracker.createLiveData(
            arrayOf("uploaddocument"), false,
            UploadDocumentQuery(
                this,
                _statement
            )
        )
    }

    /**
     * CoroutinesRoom.execute with inTransaction true runs the Callable on the database's
     * transaction dispatcher and suspends the caller until it returns; the transaction itself is
     * opened inside the Callable.
     */
    override suspend fun deleteByOrder(fromOrder: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = deleteUploadDocumentsFromOrderStatement.acquire()
            // Binds fromOrder as a long at index 1; fromOrder 2 over orders 0 to 4 deletes the
            // rows at 2, 3 and 4.
            stmt.bindLong(1, fromOrder.toLong())
            try {
                database.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteUploadDocumentsFromOrderStatement.release(stmt)
            }
        })
    }

    /**
     * The IN clause is built per call because the number of statuses varies: for ["A", "B"] the
     * SQL ends with "IN (?,?)", and A and B are bound at indexes 1 and 2.
     */
    override fun getDocumentSizes(statusList: List<String>): ArrayList<Long> {
        val builder = StringBuilder()
        builder.append("SELECT documentSize FROM uploaddocument WHERE status IN (")
        val size: Int = statusList.size
        appendPlaceholders(builder, size)
        builder.append(")")
        val simpleSql: String = builder.toString()
        // Acquired with as many arguments as there are statuses, matching the placeholders just
        // appended.
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(simpleSql, size)
        var argIndex = 1
        for (item in statusList) {
            statement.bindString(argIndex, item)
            ++argIndex
        }
        database.assertNotMainThread()
        // The SQL has no ORDER BY, so sizes come back in no defined order, one entry per matching
        // row.
        val _cursor: Cursor =
            query(database, statement, false, null)
        try {
            // Sized from the row count so the list does not regrow while filling.
            val _result = ArrayList<Long>(_cursor.count)
            while (_cursor.moveToNext()) {
                // Column 0 is documentSize, the only selected column.
                val _item = _cursor.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading throws.
            _cursor.close()
            statement.release()
        }
    }

    /**
     * Deletes rows whose documentId equals the argument; with no match the transaction commits
     * with no change.
     */
    override suspend fun deleteByDocumentId(documentId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = deleteUploadDocumentByIdStatement.acquire()
            var _argIndex = 1
            // The id is bound at index 1, the only placeholder in the shared statement.
            stmt.bindString(_argIndex, documentId)
            try {
                database.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteUploadDocumentByIdStatement.release(stmt)
            }
        })
    }

    /**
     * Same steps as deleteByDocumentId, but keyed by localId and using its own shared statement.
     */
    override suspend fun deleteByLocalId(localId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = deleteUploadDocumentByLocalIdStatement.acquire()
            var _argIndex = 1
            stmt.bindString(_argIndex, localId)
            try {
                database.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteUploadDocumentByLocalIdStatement.release(stmt)
            }
        })
    }

    /**
     * Returns the first row whose documentId matches, or null when none does.
     */
    override fun getByDocumentId(documentId: String): DatabaseUploadDocumentModel? {
        val _sql = "SELECT * FROM uploaddocument WHERE documentId = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, documentId)
        database.assertNotMainThread()
        val _cursor = query(database, _statement, false, null)
        try {
            // Columns are looked up by name once before reading, so the mapping does not depend on
            // the column order of SELECT *; a missing column throws IllegalArgumentException.
            val _cursorIndexOfLocalId = getColumnIndexOrThrow(_cursor, "localId")
            val _cursorIndexOfDocumentId =
                getColumnIndexOrThrow(_cursor, "documentId")
            val _cursorIndexOfDocumentName =
                getColumnIndexOrThrow(_cursor, "documentName")
            val _cursorIndexOfThumbnail =
                getColumnIndexOrThrow(_cursor, "thumbnail")
            val _cursorIndexOfDocumentSize =
                getColumnIndexOrThrow(_cursor, "documentSize")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfFileType = getColumnIndexOrThrow(_cursor, "fileType")
            val _cursorIndexOfUriString =
                getColumnIndexOrThrow(_cursor, "uriString")
            val _cursorIndexOfDocumentOrder =
                getColumnIndexOrThrow(_cursor, "documentOrder")
            val _cursorIndexOfPassword = getColumnIndexOrThrow(_cursor, "password")
            val _cursorIndexOfTotalPages =
                getColumnIndexOrThrow(_cursor, "totalPages")
            val _cursorIndexOfReplacingDocumentId =
                getColumnIndexOrThrow(_cursor, "replacingDocumentId")
            val _cursorIndexOfIsReplacingDocument =
                getColumnIndexOrThrow(_cursor, "isReplacingDocument")
            val _cursorIndexOfDeleteAndReplace =
                getColumnIndexOrThrow(_cursor, "deleteAndReplace")
            val _cursorIndexOfErrorMessage =
                getColumnIndexOrThrow(_cursor, "errorMessage")
            val _result: DatabaseUploadDocumentModel?
            if (_cursor.moveToFirst()) {
                val _tmpLocalId: String
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId)
                val _tmpDocumentId: String
                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                val _tmpDocumentName: String
                _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName)
                // Thumbnail, uriString and password are the nullable columns and are checked with
                // isNull; the other text columns are read straight into non-null Strings.
                val _tmpThumbnail: String?
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
                }
                val _tmpDocumentSize: Long
                _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                val _tmpStatus: String
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                val _tmpFileType: String
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
                val _tmpUriString: String?
                if (_cursor.isNull(_cursorIndexOfUriString)) {
                    _tmpUriString = null
                } else {
                    _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
                }
                val _tmpDocumentOrder: Int
                _tmpDocumentOrder = _cursor.getInt(_cursorIndexOfDocumentOrder)
                val _tmpPassword: String?
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword)
                }
                val _tmpTotalPages: Int
                _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages)
                val _tmpReplacingDocumentId: String
                _tmpReplacingDocumentId = _cursor.getString(_cursorIndexOfReplacingDocumentId)
                val _tmpIsReplacingDocument: Boolean
                // Booleans are stored as integers: any non-zero value is true, so 1 gives true and
                // 0 gives false.
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsReplacingDocument)
                _tmpIsReplacingDocument = _tmp != 0
                val _tmpDeleteAndReplace: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleteAndReplace)
                _tmpDeleteAndReplace = _tmp_1 != 0
                val _tmpErrorMessage: String
                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage)
                // Values are passed positionally in the model's constructor order, so a new column
                // needs an index lookup, a read and an argument in this position.
                _result = DatabaseUploadDocumentModel(
                    _tmpLocalId,
                    _tmpDocumentId,
                    _tmpDocumentName,
                    _tmpThumbnail,
                    _tmpDocumentSize,
                    _tmpProgress,
                    _tmpStatus,
                    _tmpFileType,
                    _tmpUriString,
                    _tmpDocumentOrder,
                    _tmpPassword,
                    _tmpTotalPages,
                    _tmpReplacingDocumentId,
                    _tmpIsReplacingDocument,
                    _tmpDeleteAndReplace,
                    _tmpErrorMessage
                )
            } else {
                // No row matched, so the caller gets null rather than an exception.
                _result = null
            }
            // Returning inside try still runs the finally, which closes the cursor and releases
            // the query.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Upserts one row in its own transaction; a row that would conflict on insert is updated
     * instead.
     */
    override fun upsert(document: DatabaseUploadDocumentModel) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            upsertAdapter.upsert(document)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads every row sorted by documentOrder ascending; an empty table gives an empty list.
     */
    override fun getAll(): ArrayList<DatabaseUploadDocumentModel> {
        val _sql = "SELECT * FROM uploaddocument ORDER BY documentOrder"
        // Zero arguments, since this SQL has no placeholders.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotMainThread()
        val _cursor = query(database, _statement, false, null)
        try {
            // Indexes are resolved once per call and reused for every row in the loop.
            val _cursorIndexOfLocalId = getColumnIndexOrThrow(_cursor, "localId")
            val _cursorIndexOfDocumentId =
                getColumnIndexOrThrow(_cursor, "documentId")
            val _cursorIndexOfDocumentName =
                getColumnIndexOrThrow(_cursor, "documentName")
            val _cursorIndexOfThumbnail =
                getColumnIndexOrThrow(_cursor, "thumbnail")
            val _cursorIndexOfDocumentSize =
                getColumnIndexOrThrow(_cursor, "documentSize")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfFileType = getColumnIndexOrThrow(_cursor, "fileType")
            val _cursorIndexOfUriString =
                getColumnIndexOrThrow(_cursor, "uriString")
            val _cursorIndexOfDocumentOrder =
                getColumnIndexOrThrow(_cursor, "documentOrder")
            val _cursorIndexOfPassword = getColumnIndexOrThrow(_cursor, "password")
            val _cursorIndexOfTotalPages =
                getColumnIndexOrThrow(_cursor, "totalPages")
            val _cursorIndexOfReplacingDocumentId =
                getColumnIndexOrThrow(_cursor, "replacingDocumentId")
            val _cursorIndexOfIsReplacingDocument =
                getColumnIndexOrThrow(_cursor, "isReplacingDocument")
            val _cursorIndexOfDeleteAndReplace =
                getColumnIndexOrThrow(_cursor, "deleteAndReplace")
            val _cursorIndexOfErrorMessage =
                getColumnIndexOrThrow(_cursor, "errorMessage")
            val _result = ArrayList<DatabaseUploadDocumentModel>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last.
            while (_cursor.moveToNext()) {
                val _item: DatabaseUploadDocumentModel
                val _tmpLocalId: String
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId)
                val _tmpDocumentId: String
                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                val _tmpDocumentName: String
                _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName)
                val _tmpThumbnail: String?
                _tmpThumbnail = if (_cursor.isNull(_cursorIndexOfThumbnail)) null else _cursor.getString(_cursorIndexOfThumbnail)
                val _tmpDocumentSize: Long
                _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                val _tmpStatus: String
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                val _tmpFileType: String
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
                val _tmpUriString: String?
                _tmpUriString = if (_cursor.isNull(_cursorIndexOfUriString)) null else _cursor.getString(_cursorIndexOfUriString)
                val _tmpDocumentOrder: Int
                _tmpDocumentOrder = _cursor.getInt(_cursorIndexOfDocumentOrder)
                val _tmpPassword: String?
                _tmpPassword = if (_cursor.isNull(_cursorIndexOfPassword)) null else _cursor.getString(_cursorIndexOfPassword)
                val _tmpTotalPages: Int
                _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages)
                val _tmpReplacingDocumentId: String
                _tmpReplacingDocumentId = _cursor.getString(_cursorIndexOfReplacingDocumentId)
                val _tmpIsReplacingDocument: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsReplacingDocument)
                _tmpIsReplacingDocument = _tmp != 0
                val _tmpDeleteAndReplace: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleteAndReplace)
                _tmpDeleteAndReplace = _tmp_1 != 0
                val _tmpErrorMessage: String
                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage)
                _item = DatabaseUploadDocumentModel(
                    _tmpLocalId,
                    _tmpDocumentId,
                    _tmpDocumentName,
                    _tmpThumbnail,
                    _tmpDocumentSize,
                    _tmpProgress,
                    _tmpStatus,
                    _tmpFileType,
                    _tmpUriString,
                    _tmpDocumentOrder,
                    _tmpPassword,
                    _tmpTotalPages,
                    _tmpReplacingDocumentId,
                    _tmpIsReplacingDocument,
                    _tmpDeleteAndReplace,
                    _tmpErrorMessage
                )
                // Items are added in cursor order, which keeps the documentOrder sorting of the
                // SQL.
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the first row whose localId matches, or null when none does; the column mapping is
     * the same as in getByDocumentId.
     */
    override fun getByLocalId(localId: String): DatabaseUploadDocumentModel? {
        val _sql = "SELECT * FROM uploaddocument WHERE localId = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // localId is bound at index 1, the only placeholder.
        _statement.bindString(_argIndex, localId)
        database.assertNotMainThread()
        val _cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfLocalId = getColumnIndexOrThrow(_cursor, "localId")
            val _cursorIndexOfDocumentId =
                getColumnIndexOrThrow(_cursor, "documentId")
            val _cursorIndexOfDocumentName =
                getColumnIndexOrThrow(_cursor, "documentName")
            val _cursorIndexOfThumbnail =
                getColumnIndexOrThrow(_cursor, "thumbnail")
            val _cursorIndexOfDocumentSize =
                getColumnIndexOrThrow(_cursor, "documentSize")
            val _cursorIndexOfProgress = getColumnIndexOrThrow(_cursor, "progress")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfFileType = getColumnIndexOrThrow(_cursor, "fileType")
            val _cursorIndexOfUriString =
                getColumnIndexOrThrow(_cursor, "uriString")
            val _cursorIndexOfDocumentOrder =
                getColumnIndexOrThrow(_cursor, "documentOrder")
            val _cursorIndexOfPassword = getColumnIndexOrThrow(_cursor, "password")
            val _cursorIndexOfTotalPages =
                getColumnIndexOrThrow(_cursor, "totalPages")
            val _cursorIndexOfReplacingDocumentId =
                getColumnIndexOrThrow(_cursor, "replacingDocumentId")
            val _cursorIndexOfIsReplacingDocument =
                getColumnIndexOrThrow(_cursor, "isReplacingDocument")
            val _cursorIndexOfDeleteAndReplace =
                getColumnIndexOrThrow(_cursor, "deleteAndReplace")
            val _cursorIndexOfErrorMessage =
                getColumnIndexOrThrow(_cursor, "errorMessage")
            val _result: DatabaseUploadDocumentModel?
            if (_cursor.moveToFirst()) {
                val _tmpLocalId: String
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId)
                val _tmpDocumentId: String
                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId)
                val _tmpDocumentName: String
                _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName)
                val _tmpThumbnail: String?
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail)
                }
                val _tmpDocumentSize: Long
                _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize)
                val _tmpProgress: Int
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress)
                val _tmpStatus: String
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                val _tmpFileType: String
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType)
                val _tmpUriString: String?
                if (_cursor.isNull(_cursorIndexOfUriString)) {
                    _tmpUriString = null
                } else {
                    _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
                }
                val _tmpDocumentOrder: Int
                _tmpDocumentOrder = _cursor.getInt(_cursorIndexOfDocumentOrder)
                val _tmpPassword: String?
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword)
                }
                val _tmpTotalPages: Int
                _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages)
                val _tmpReplacingDocumentId: String
                _tmpReplacingDocumentId = _cursor.getString(_cursorIndexOfReplacingDocumentId)
                val _tmpIsReplacingDocument: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsReplacingDocument)
                _tmpIsReplacingDocument = _tmp != 0
                val _tmpDeleteAndReplace: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfDeleteAndReplace)
                _tmpDeleteAndReplace = _tmp_1 != 0
                val _tmpErrorMessage: String
                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage)
                _result = DatabaseUploadDocumentModel(
                    _tmpLocalId,
                    _tmpDocumentId,
                    _tmpDocumentName,
                    _tmpThumbnail,
                    _tmpDocumentSize,
                    _tmpProgress,
                    _tmpStatus,
                    _tmpFileType,
                    _tmpUriString,
                    _tmpDocumentOrder,
                    _tmpPassword,
                    _tmpTotalPages,
                    _tmpReplacingDocumentId,
                    _tmpIsReplacingDocument,
                    _tmpDeleteAndReplace,
                    _tmpErrorMessage
                )
            } else {
                // No row has this localId.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            // Runs whether or not mapping threw, so the pooled query is always handed back.
            _statement.release()
        }
    }

    /**
     * Moves every row after the removed position up one place: with orders 0, 1, 3, 4 left after
     * deleting the row at 2, updateOrder(2) turns them into 0, 1, 2, 3, and rows at or before
     * order keep their value.
     */
    override fun updateOrder(order: Int) {
        database.assertNotMainThread()
        // A fresh statement is compiled on each call instead of taking a shared one, so it is
        // closed in the outer finally rather than released.
        val stmt = database.compileStatement("UPDATE uploaddocument SET documentOrder = documentOrder - 1 WHERE documentOrder > ?")
        try {
            // Binding happens before the transaction opens; the close in the outer finally still
            // runs if either step throws.
            stmt.bindLong(1, order.toLong())
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Reads only the status column of the first row with this documentId; null when no row
     * matches.
     */
    override fun getStatusById(documentId: String): String? {
        val statement = RoomSQLiteQuery.acquire("SELECT status FROM uploaddocument WHERE documentId = ?", 1)
        statement.bindString(1, documentId)
        database.assertNotMainThread()
        val cursor = query(database, statement, false, null)
        try {
            // Column 0 is status, the only selected column.
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
