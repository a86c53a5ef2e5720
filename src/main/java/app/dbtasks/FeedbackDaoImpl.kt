package app.dbtasks

import I2.y_2
import Z2.a_2
import Z2.b_2
import com.zoho.zennonix.core.ZennonixDB_Impl

/**
 * The adapter fields are matched to methods by field name, not by class name, so check the class
 * behind a field before rewiring a method to it.
 */
class FeedbackDaoImpl(private val database: ZennonixDB_Impl) : FeedbackDao {

    private val insertAdapter = FeedbackInsertAdapter(database)

    private val updateAdapter = FeedbackDeleteAdapter(database)

    private val deleteAdapter = FeedbackUpdateAdapter(database)

    private val deleteStatement = FeedbackDeleteByIdQuery(database)

    /**
     * Returns null when no row has this rowId. Only the first row is read, and the cursor and
     * statement are released in the finally block even if reading throws.
     */
    override fun getById(feedId: Int): FeedbackEntity? {
        val sql = "SELECT * FROM FEEDBACKENTITY WHERE rowId = ?"
        val statement: y_2 = y_2.a_2.a(1, sql)
        var index = 1
        statement.x(index, feedId.toLong())
        database.b()
        val cur = b_2.b(database, statement)
        try {
            // Column indexes are looked up by name once, before any row is read, so column order
            // in the table does not matter.
            val deviceRowIdIndex = a_2.a(cur, "deviceRowId")
            val userRowIdIndex = a_2.a(cur, "userRowId")
            val rowIdIndex = a_2.a(cur, "rowId")
            val feedbackIdIndex = a_2.a(cur, "feedbackId")
            val feedInfoJsonIndex = a_2.a(cur, "feedInfoJson")
            val guestMamIndex = a_2.a(cur, "guestMam")
            val syncFailedCounterIndex = a_2.a(cur, "syncFailedCounter")
            val item = if (cur.moveToFirst()) {
                val tmp = FeedbackEntity(
                    cur.getInt(deviceRowIdIndex),
                    cur.getInt(userRowIdIndex)
                )
                tmp.rowId = cur.getInt(rowIdIndex)
                tmp.feedbackId = cur.getLong(feedbackIdIndex)
                index = feedInfoJsonIndex
                // A NULL in feedInfoJson throws NullPointerException here instead of leaving the
                // field null. The same holds for guestMam below.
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
            statement.q()
        }
    }

    override fun deleteById(rowId: Int) {
        database.b()
        val deleteStatement = deleteStatement
        val statement = deleteStatement.a()
        var _argIndex = 1
        statement.x(_argIndex, rowId.toLong())
        database.c()
        try {
            statement.n()
            database.r()
        } finally {
            database.m()
            deleteStatement.c(statement)
        }
    }

    override fun insertFeedback(feedback: FeedbackEntity) {
        database.b()
        database.c()
        try {
            deleteAdapter.e(feedback)
            database.r()
        } finally {
            database.m()
        }
    }

    override fun updateFeedback(feedback: FeedbackEntity) {
        database.b()
        database.c()
        try {
            updateAdapter.e(feedback)
            database.r()
        } finally {
            database.m()
        }
    }

    /**
     * Returns the new row's id as a Long. The value is returned only if the call after the insert
     * completes. On an exception, the finally block still runs and the exception propagates.
     */
    override fun insertFeedbackGetId(feedback: FeedbackEntity): Long {
        database.b()
        database.c()
        return try {
            val _result = insertAdapter.g(feedback)
            database.r()
            _result
        } finally {
            database.m()
        }
    }
}
