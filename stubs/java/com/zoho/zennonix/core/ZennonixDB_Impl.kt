// Stand-in for the analytics SDK ("zennonix") core's Room-generated database class: creates the
// feedback, attachment, engagement and crash tables and hands out their DAOs. The feedback DAO is the
// app's FeedbackDaoImpl; the attachment and engagement DAOs' generated class, app/engagement/EngagementDaoImpl,
// and the crash DAO's, zennonix/crash/CrashStatsDao_Impl, are out of the build (they run on obfuscated
// Room names), so small ones are here. Only the members the app calls.
package com.zoho.zennonix.core

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dbtasks.AttachmentDao
import app.dbtasks.AttachmentDeleteAdapter
import app.dbtasks.AttachmentDeleteByFeedbackQuery
import app.dbtasks.AttachmentDeleteSyncFailedQuery
import app.dbtasks.AttachmentEntity
import app.dbtasks.AttachmentInsertAdapter
import app.dbtasks.AttachmentUpdateAdapter
import app.dbtasks.FeedbackDao
import app.dbtasks.FeedbackDaoImpl
import app.engagement.EngagementDao
import app.engagement.EngagementStats
import zennonix.crash.CrashStat

/**
 * Opens the SQLite file through the configured open-helper factory with the four tables at schema
 * version 1, and serves four DAOs: the feedback DAO from the app's class, the attachment DAO from
 * adapters and shared statements bound to this database, and the engagement and crash DAOs as
 * small SQL helpers over write and rows.
 */
class ZennonixDB_Impl : ZennonixDB() {

    private val feedbackDao by lazy { FeedbackDaoImpl(this) }
    private val attachmentDao by lazy { AttachmentDaoImpl() }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Unlike a Room-generated class, this callback creates no room_master_table
                    // and neither records nor checks a schema identity hash, so an existing file
                    // whose tables have other columns is opened as it is.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
                    }

                    // Nothing runs on upgrade here, whereas Room's generated helper applies the
                    // registered migrations.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "FeedbackEntity", "AttachmentEntity", "EngagementStats", "CrashStats")

    /**
     * Unlike Room's generated clearAllTables, these deletes run with no main-thread check and no
     * enclosing transaction, and no WAL checkpoint or VACUUM follows them.
     */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `AttachmentEntity`")
        openHelper.writableDatabase.execSQL("DELETE FROM `FeedbackEntity`")
        openHelper.writableDatabase.execSQL("DELETE FROM `EngagementStats`")
        openHelper.writableDatabase.execSQL("DELETE FROM `CrashStats`")
    }

    override fun getFeedbackDao(): FeedbackDao = feedbackDao

    override fun getAttachmentDao(): AttachmentDao = attachmentDao

    override fun x(): EngagementDao = engagementDao

    override fun crashStats(): ZennonixDB.CrashStatsTable = crashStatsTable

    private val engagementDao = object : EngagementDao {
        override fun insert(stats: EngagementStats) {
            write("INSERT INTO EngagementStats (deviceRowId, userRowId, sessionStartTime, statsJson, syncFailedCounter) VALUES (?, ?, ?, ?, ?)",
                stats.deviceRowId, stats.userRowId, stats.timestamp, stats.json, stats.syncFailedCounter)
        }

        override fun getAll(): Int = read("SELECT * FROM EngagementStats").size

        override fun getFirstStats(): EngagementStats? = read("SELECT * FROM EngagementStats ORDER BY rowId LIMIT 1").firstOrNull()

        override fun getStatsByRowId(rowId: Int): EngagementStats? =
            read("SELECT * FROM EngagementStats WHERE rowId > ? ORDER BY rowId LIMIT 1", rowId).firstOrNull()

        override fun deleteById(rowId: Int) = write("DELETE FROM EngagementStats WHERE rowId = ?", rowId)

        override fun incrementSyncFailed(rowId: Int) =
            write("UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?", rowId)

        override fun deleteStaleEngagements(before: Long) = write("DELETE FROM EngagementStats WHERE sessionStartTime < ?", before)

        override fun deleteExceedingRetries(maxRetries: Int) = write("DELETE FROM EngagementStats WHERE syncFailedCounter >= ?", maxRetries)

        private fun read(sql: String, vararg args: Any): List<EngagementStats> = rows(sql, *args) { c ->
            EngagementStats(c.getInt(c.getColumnIndexOrThrow("deviceRowId")), c.getInt(c.getColumnIndexOrThrow("userRowId"))).apply {
                rowId = c.getInt(c.getColumnIndexOrThrow("rowId"))
                timestamp = c.getLong(c.getColumnIndexOrThrow("sessionStartTime"))
                json = c.getString(c.getColumnIndexOrThrow("statsJson"))
                syncFailedCounter = c.getInt(c.getColumnIndexOrThrow("syncFailedCounter"))
            }
        }
    }

    private val crashStatsTable = object : ZennonixDB.CrashStatsTable {
        override fun insert(stat: CrashStat): Long {
            write("INSERT INTO CrashStats (deviceRowId, userRowId, crashJson, syncFailedCounter, sessionStartTime) VALUES (?, ?, ?, ?, ?)",
                stat.deviceRowId, stat.userRowId, stat.crashJson, stat.syncFailedCounter, stat.sessionStartTime)
            return rows("SELECT last_insert_rowid()") { it.getLong(0) }.first()
        }

        override fun getAll(): List<CrashStat> = rows("SELECT * FROM CrashStats ORDER BY rowId") { c ->
            CrashStat(c.getInt(c.getColumnIndexOrThrow("deviceRowId")), c.getInt(c.getColumnIndexOrThrow("userRowId"))).apply {
                rowId = c.getInt(c.getColumnIndexOrThrow("rowId"))
                crashJson = c.getString(c.getColumnIndexOrThrow("crashJson"))
                syncFailedCounter = c.getInt(c.getColumnIndexOrThrow("syncFailedCounter"))
                sessionStartTime = c.getLong(c.getColumnIndexOrThrow("sessionStartTime"))
            }
        }

        override fun deleteById(rowId: Int) = write("DELETE FROM CrashStats WHERE rowId = ?", rowId)
    }

    /** Runs one statement with its values bound as parameters. */
    private fun write(sql: String, vararg args: Any) {
        assertNotMainThread()
        // These writes go straight to the open helper, not through this database's
        // beginTransaction and endTransaction as Room's generated DAO methods do, so the
        // invalidation tracker is not refreshed and observers of EngagementStats or CrashStats are
        // not told of them.
        openHelper.writableDatabase.execSQL(sql, args)
    }

    private fun <T> rows(sql: String, vararg args: Any, row: (android.database.Cursor) -> T): List<T> {
        assertNotMainThread()
        openHelper.readableDatabase.query(sql, args).use { c ->
            val out = ArrayList<T>()
            while (c.moveToNext()) out.add(row(c))
            return out
        }
    }

    private inner class AttachmentDaoImpl : AttachmentDao {
        private val insertAdapter = AttachmentInsertAdapter(this@ZennonixDB_Impl)
        private val deleteAdapter = AttachmentDeleteAdapter(this@ZennonixDB_Impl)
        private val updateAdapter = AttachmentUpdateAdapter(this@ZennonixDB_Impl)
        private val deleteByFeedback = AttachmentDeleteByFeedbackQuery(this@ZennonixDB_Impl)
        private val deleteSyncFailed = AttachmentDeleteSyncFailedQuery(this@ZennonixDB_Impl)

        override fun deleteById(attachmentEntity: AttachmentEntity) = inTransaction { deleteAdapter.handle(attachmentEntity) }
        override fun insertAll(list: List<AttachmentEntity>) = inTransaction { insertAdapter.insert(list) }
        override fun update(attachmentEntity: AttachmentEntity) = inTransaction { updateAdapter.handle(attachmentEntity) }
        override fun deleteByFeedbackId(feedbackRowId: Int) = deleteWith(deleteByFeedback, feedbackRowId)
        override fun deleteSyncFailedByFeedbackId(feedbackRowId: Int) = deleteWith(deleteSyncFailed, feedbackRowId)

        override fun getByFeedbackId(id: Int): ArrayList<AttachmentEntity> {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?", 1)
            query.bindLong(1, id.toLong())
            assertNotMainThread()
            val cursor = query(this@ZennonixDB_Impl, query, false, null)
            try {
                val result = ArrayList<AttachmentEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = AttachmentEntity(cursor.getInt(getColumnIndexOrThrow(cursor, "feedbackRowId")))
                    entity.rowId = cursor.getInt(getColumnIndexOrThrow(cursor, "rowId"))
                    entity.fileUri = cursor.getString(getColumnIndexOrThrow(cursor, "fileUri"))
                    entity.isLogFile = cursor.getInt(getColumnIndexOrThrow(cursor, "isLogFile")) != 0
                    entity.isDiagnosticsFile = cursor.getInt(getColumnIndexOrThrow(cursor, "isDiagnosticsFile")) != 0
                    entity.isImageFile = cursor.getInt(getColumnIndexOrThrow(cursor, "isImageFile")) != 0
                    entity.syncFailedCounter = cursor.getInt(getColumnIndexOrThrow(cursor, "syncFailedCounter"))
                    result.add(entity)
                }
                return result
            } finally {
                cursor.close()
                query.release()
            }
        }

        private fun deleteWith(statement: androidx.room.SharedSQLiteStatement, feedbackRowId: Int) {
            val bound = statement.acquire()
            bound.bindLong(1, feedbackRowId.toLong())
            try {
                inTransaction { bound.executeUpdateDelete() }
            } finally {
                statement.release(bound)
            }
        }

        private fun inTransaction(work: () -> Unit) {
            assertNotMainThread()
            beginTransaction()
            try {
                work()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
