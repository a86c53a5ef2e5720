/*
 * Reads and writes attachment rows with synchronous methods and EngagementStats rows with
 * suspending methods. The constructor's type chooses which five statement adapters fill the
 * fields. The attachment methods cast those fields to the Attachment adapter classes, so they only
 * work on an instance built with type 1 and throw ClassCastException otherwise. Synchronous writes
 * assert they are off the main thread and wrap their work in a transaction. Suspending methods
 * either pass a query to DbUtil.execute, or run a callable inline when a transaction is already
 * open and on the query dispatcher when it is not.
 */
package app.engagement

import android.os.CancellationSignal
import app.dbtasks.AttachmentDao
import app.dbtasks.AttachmentDeleteAdapter
import app.dbtasks.AttachmentDeleteByFeedbackQuery
import app.dbtasks.AttachmentDeleteSyncFailedQuery
import app.dbtasks.AttachmentEntity
import app.dbtasks.AttachmentInsertAdapter
import app.dbtasks.AttachmentUpdateAdapter
import app.engagement.db.ColumnIndexHelper
import app.engagement.db.CursorHelper
import app.engagement.db.DbUtil
import app.engagement.db.EntityInsertAdapter
import app.engagement.db.SharedStatement
import app.engagement.db.SqlQuery
import app.engagement.db.TransactionContextElement
import app.engagement.db.getQueryDispatcher
import com.zoho.zennonix.core.ZennonixDB_Impl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class EngagementDaoImpl(
    val database: ZennonixDB_Impl,
    type: Int
) : EngagementDao, AttachmentDao {

    /**
     * Each field's class depends on type. With type 1, statsAdapter holds the
     * AttachmentDeleteAdapter that insert calls, and feedbackAdapter holds the
     * AttachmentUpdateAdapter that update calls.
     */
    val attachmentAdapter: EntityInsertAdapter
    val statsAdapter: SharedStatement
    val feedbackAdapter: SharedStatement
    val attachmentDeleteAdapter: SharedStatement
    val statsDeleteAdapter: SharedStatement

    /**
     * type is read only here and is not stored, so an instance cannot later tell which set of
     * adapters it holds.
     */
    init {
        when (type) {
            1 -> {
                attachmentAdapter = AttachmentInsertAdapter(database)
                statsAdapter = AttachmentDeleteAdapter(database)
                feedbackAdapter = AttachmentUpdateAdapter(database)
                attachmentDeleteAdapter = AttachmentDeleteSyncFailedQuery(database)
                statsDeleteAdapter = AttachmentDeleteByFeedbackQuery(database)
            }
            else -> {
                attachmentAdapter = CrashDao(database)
                // Constructed but not kept
                EngagementStatsAdapter(database)
                statsAdapter = SheetContentRenderer(database)
                feedbackAdapter = LensPair(database)
                attachmentDeleteAdapter = AnimatorFactory(database)
                statsDeleteAdapter = AgreementHistoryViewModel(database)
            }
        }
    }

    /**
     * Binds id to the first parameter of the shared statement from AttachmentDeleteByFeedbackQuery
     * and runs it inside a transaction. The statement is released back to its adapter in the
     * finally block, so it is returned even when the update throws.
     */
    override fun deleteById(id: Int) {
        val database = database
        database.assertNotMainThread()
        val adapter = statsDeleteAdapter as AttachmentDeleteByFeedbackQuery
        val acquire = adapter.acquire()
        acquire.bindLong(1, id.toLong())
        database.beginTransaction()

        try {
            acquire.executeUpdateDelete()
            // If executeUpdateDelete throws, this line is skipped and endTransaction ends the
            // transaction without marking it successful, so nothing is committed.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            adapter.release(acquire)
        }
    }

    override suspend fun getStatsBefore(rowId: Int): EngagementStats? {
        // Returns the row just before rowId in rowId order. With rows 3, 5 and 9, rowId 9 gives
        // row 5 and rowId 3 gives null.
        val acquire = SqlQuery.acquire(1, "SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1")
        acquire.bindLong(1, rowId.toLong())
        val cancellationSignal = CancellationSignal()
        val callable = EngagementStatsQuery(this, acquire)
        return DbUtil.execute(database, cancellationSignal, callable) as EngagementStats?
    }

    /**
     * All entities are written in one transaction, so a failure partway through commits none of
     * them.
     */
    override fun insertAll(entities: List<AttachmentEntity>) {
        val database = database
        database.assertNotMainThread()
        database.beginTransaction()

        try {
            (attachmentAdapter as AttachmentInsertAdapter).insertAll(entities)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getByFeedbackId(feedbackId: Int): ArrayList<AttachmentEntity> {
        // Builds one AttachmentEntity per matching row into a list presized to the cursor's row
        // count; no matching rows gives an empty list.
        val acquire = SqlQuery.acquire(1, "SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?")
        acquire.bindLong(1, feedbackId.toLong())
        val database = database
        database.assertNotMainThread()

        val cursor = CursorHelper.query(database, acquire)
        try {
            val index = ColumnIndexHelper.getColumnIndex(cursor, "feedbackRowId")
            val index2 = ColumnIndexHelper.getColumnIndex(cursor, "rowId")
            val index3 = ColumnIndexHelper.getColumnIndex(cursor, "fileUri")
            val index4 = ColumnIndexHelper.getColumnIndex(cursor, "isLogFile")
            val index5 = ColumnIndexHelper.getColumnIndex(cursor, "isDiagnosticsFile")
            val index6 = ColumnIndexHelper.getColumnIndex(cursor, "isImageFile")
            val index7 = ColumnIndexHelper.getColumnIndex(cursor, "syncFailedCounter")
            val arrayList = java.util.ArrayList<AttachmentEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val entity = AttachmentEntity(cursor.getInt(index))
                entity.rowId = cursor.getInt(index2)
                // A NULL fileUri column makes !! throw NullPointerException, which ends the whole
                // read after the finally block has closed the cursor.
                entity.fileUri = (if (cursor.isNull(index3)) null else cursor.getString(index3))!!
                // These flags are stored as integers: any nonzero value reads as true and 0 reads
                // as false.
                entity.isLogFile = cursor.getInt(index4) != 0
                entity.isDiagnosticsFile = cursor.getInt(index5) != 0
                entity.isImageFile = cursor.getInt(index6) != 0
                entity.syncFailedCounter = cursor.getInt(index7)
                arrayList.add(entity)
            }

            return arrayList
        } finally {
            cursor.close()
            // The query was acquired in this method, so it is released here after the cursor is
            // closed.
            acquire.release()
        }
    }

    override fun insert(entity: AttachmentEntity) {
        val database = database
        database.assertNotMainThread()
        database.beginTransaction()

        try {
            (statsAdapter as AttachmentDeleteAdapter).handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun countStats(): Int? {
        // In each query here, the first argument to acquire matches the number of ? placeholders:
        // 1 where there is one and 0 where there is none.
        val acquire = SqlQuery.acquire(0, "SELECT COUNT(*) FROM EngagementStats")
        val cancellationSignal = CancellationSignal()
        val callable = CountStatsQuery(this, acquire)
        return DbUtil.execute(database, cancellationSignal, callable) as Int?
    }

    override suspend fun getStatById(id: Int): EngagementStats? {
        val callable = StatsByIdCallable(this, id)
        val database = database
        val result: Any?
        if (database.isOpenInternal() && database.inTransaction()) {
            result = callable.call()
        } else {
            // Looked up but not used
            coroutineContext[TransactionContextElement]
            result = withContext(getQueryDispatcher(database)) { callable.call() }
        }
        return result as EngagementStats?
    }

    /**
     * Makes the same inline-or-dispatch choice as getStatById; the Long result is whatever
     * UpsertStatsCallable returns, cast to Long?.
     */
    override suspend fun upsertStats(stats: EngagementStats?): Long? {
        val callable = UpsertStatsCallable(this, stats)
        val database = database
        val result: Any?
        if (database.isOpenInternal() && database.inTransaction()) {
            result = callable.call()
        } else {
            // Looked up but not used
            coroutineContext[TransactionContextElement]
            result = withContext(getQueryDispatcher(database)) { callable.call() }
        }
        return result as Long?
    }

    override suspend fun getStatsBySyncId(syncId: Int): List<EngagementStats>? {
        val callable = StatsBySyncIdCallable(this, syncId)
        val database = database
        val result: Any?
        if (database.isOpenInternal() && database.inTransaction()) {
            result = callable.call()
        } else {
            // Looked up but not used
            coroutineContext[TransactionContextElement]
            result = withContext(getQueryDispatcher(database)) { callable.call() }
        }
        return result as List<EngagementStats>?
    }

    override fun update(entity: AttachmentEntity) {
        val database = database
        database.assertNotMainThread()
        database.beginTransaction()

        try {
            (feedbackAdapter as AttachmentUpdateAdapter).handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override suspend fun getLatestStats(): EngagementStats? {
        // Picks the row with the highest rowId. LatestStatsQuery closes the cursor and releases
        // this query, so this method does not.
        val acquire = SqlQuery.acquire(0, "SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1")
        val cancellationSignal = CancellationSignal()
        val callable = LatestStatsQuery(this, acquire)
        return DbUtil.execute(database, cancellationSignal, callable) as EngagementStats?
    }

    /**
     * The cutoff goes to PurgeStaleCallable, and the Int it returns is handed back unchanged.
     */
    override suspend fun purgeStaleStats(cutoffEpochMs: Long): Int? {
        val callable = PurgeStaleCallable(this, cutoffEpochMs)
        val database = database
        val result: Any?
        if (database.isOpenInternal() && database.inTransaction()) {
            result = callable.call()
        } else {
            // Looked up but not used
            coroutineContext[TransactionContextElement]
            result = withContext(getQueryDispatcher(database)) { callable.call() }
        }
        return result as Int?
    }

    /**
     * Same shape as deleteById, but it uses the statement from AttachmentDeleteSyncFailedQuery
     * bound to feedbackId.
     */
    override fun deleteByFeedbackId(feedbackId: Int) {
        val database = database
        database.assertNotMainThread()
        val adapter = attachmentDeleteAdapter as AttachmentDeleteSyncFailedQuery
        val acquire = adapter.acquire()
        acquire.bindLong(1, feedbackId.toLong())
        database.beginTransaction()

        try {
            acquire.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            adapter.release(acquire)
        }
    }

    override suspend fun getStatsByFeedbackId(feedbackId: Int): List<EngagementStats>? {
        val callable = StatsByFeedbackCallable(this, feedbackId)
        val database = database
        val result: Any?
        if (database.isOpenInternal() && database.inTransaction()) {
            result = callable.call()
        } else {
            // Looked up but not used
            coroutineContext[TransactionContextElement]
            result = withContext(getQueryDispatcher(database)) { callable.call() }
        }
        return result as List<EngagementStats>?
    }
}
