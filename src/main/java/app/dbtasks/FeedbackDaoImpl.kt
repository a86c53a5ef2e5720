/*
 * Implements the feedback DAO on top of Room: one method reads a single row by rowId into a
 * FeedbackEntity, and the others insert, update or delete through adapters and a prepared delete
 * statement built once per instance. Every method first asserts it is off the main thread. Every
 * write runs in its own transaction, which commits only when setTransactionSuccessful is reached,
 * so an exception rolls the change back. The read releases its cursor and pooled query in a
 * finally block.
 */
package app.dbtasks

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zoho.zennonix.core.ZennonixDB_Impl

class FeedbackDaoImpl(private val database: ZennonixDB_Impl) : FeedbackDao {

    private val insertAdapter = FeedbackInsertAdapter(database)

    private val deleteAdapter = FeedbackDeleteAdapter(database)

    private val updateAdapter = FeedbackUpdateAdapter(database)

    /**
     * Prepared delete-by-id statement shared across calls; each deleteById acquires it and
     * releases it afterwards.
     */
    private val deleteStatement = FeedbackDeleteByIdQuery(database)

    override fun getById(feedId: Int): FeedbackEntity? {
        val sql = "SELECT * FROM FEEDBACKENTITY WHERE rowId = ?"
        // Acquires a pooled query with one bind slot, and slot 1 receives feedId.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        var index = 1
        statement.bindLong(index, feedId.toLong())
        database.assertNotMainThread()
        val cur = query(database, statement, false, null)
        try {
            // Column indexes are looked up by name, so a missing column throws
            // IllegalArgumentException before any row is read.
            val deviceRowIdIndex = getColumnIndexOrThrow(cur, "deviceRowId")
            val userRowIdIndex = getColumnIndexOrThrow(cur, "userRowId")
            val rowIdIndex = getColumnIndexOrThrow(cur, "rowId")
            val feedbackIdIndex = getColumnIndexOrThrow(cur, "feedbackId")
            val feedInfoJsonIndex = getColumnIndexOrThrow(cur, "feedInfoJson")
            val guestMamIndex = getColumnIndexOrThrow(cur, "guestMam")
            val syncFailedCounterIndex = getColumnIndexOrThrow(cur, "syncFailedCounter")
            // Only the first matching row is mapped, and no match yields null.
            val item = if (cur.moveToFirst()) {
                val tmp = FeedbackEntity(
                    cur.getInt(deviceRowIdIndex),
                    cur.getInt(userRowIdIndex)
                )
                tmp.rowId = cur.getInt(rowIdIndex)
                tmp.feedbackId = cur.getLong(feedbackIdIndex)
                index = feedInfoJsonIndex
                // A NULL in feedInfoJson or guestMam makes the !! throw NullPointerException
                // instead of returning an entity.
                tmp.feedInfoJson = (if (cur.isNull(index)) null else cur.getString(index))!!
                index = guestMamIndex
                tmp.guestMam = (if (cur.isNull(index)) null else cur.getString(index))!!
                tmp.syncFailedCounter = cur.getInt(syncFailedCounterIndex)
                tmp
            } else {
                null
            }
            return item
        } finally {
            cur.close()
            statement.release()
        }
    }

    override fun deleteById(rowId: Int) {
        database.assertNotMainThread()
        val deleteStatement = deleteStatement
        val statement = deleteStatement.acquire()
        var _argIndex = 1
        statement.bindLong(_argIndex, rowId.toLong())
        // The delete is committed only if executeUpdateDelete returns without throwing, and the
        // statement goes back to its owner in finally either way.
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(statement)
        }
    }

    override fun updateFeedback(feedback: FeedbackEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            updateAdapter.handle(feedback)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteFeedback(feedback: FeedbackEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            deleteAdapter.handle(feedback)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insertFeedbackGetId(feedback: FeedbackEntity): Long {
        database.assertNotMainThread()
        database.beginTransaction()
        return try {
            // The new row id from the adapter is handed back only after endTransaction has run in
            // finally.
            val _result = insertAdapter.insertAndReturnId(feedback)
            database.setTransactionSuccessful()
            _result
        } finally {
            database.endTransaction()
        }
    }
}
