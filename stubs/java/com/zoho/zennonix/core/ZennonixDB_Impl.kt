// Stand-in for the analytics SDK ("zennonix") core's Room-generated database class: creates the
// feedback and attachment tables and hands out their DAOs. The feedback DAO is the app's
// FeedbackDaoImpl; the attachment DAO's generated class sits, merged with the engagement DAO, in
// app/engagement/EngagementDaoImpl (out of the build), so a small one over the app's attachment
// adapters is here. Only the members the app calls.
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

class ZennonixDB_Impl : ZennonixDB() {

    private val feedbackDao by lazy { FeedbackDaoImpl(this) }
    private val attachmentDao by lazy { AttachmentDaoImpl() }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "FeedbackEntity", "AttachmentEntity")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `AttachmentEntity`")
        openHelper.writableDatabase.execSQL("DELETE FROM `FeedbackEntity`")
    }

    override fun getFeedbackDao(): FeedbackDao = feedbackDao

    override fun getAttachmentDao(): AttachmentDao = attachmentDao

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
