/*
 * Declares the Room database, at schema version 1, that holds the upload-document and attachment
 * tables and hands out one DAO for each.
 */
package com.zoho.sign.sdk.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.AttachmentDao
import app.database.UploadDocumentDao

@Database(entities = [DatabaseUploadDocumentModel::class, DatabaseAttachmentModel::class], version = 1)
abstract class ZSSDKInMemoryDatabase : RoomDatabase() {
    abstract fun getUploadDocumentDao(): UploadDocumentDao
    abstract fun getAttachmentDao(): AttachmentDao

    companion object {
        /**
         * Shared handle, volatile so a value stored on one thread is seen by others.
         */
        @Volatile
        @JvmField
        var instance: ZSSDKInMemoryDatabase? = null
    }
}
