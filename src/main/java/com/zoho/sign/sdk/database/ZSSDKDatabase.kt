/*
 * Declares the SDK's Room database, which exposes seven DAOs and is opened as one shared instance.
 * InstanceProvider builds it lazily on first request and stores it in a volatile companion field,
 * using a check-lock-check pattern.
 */
package com.zoho.sign.sdk.database

import androidx.room.Room
import androidx.room.RoomDatabase
import android.content.Context
import app.database.FolderDao
import app.database.ReceivedDocumentDao
import app.database.RecentColorsDao
import app.database.TypeDao
import app.database.UserContactDao
import app.database.UserDao
import app.database.UserSettingsDao

abstract class ZSSDKDatabase : RoomDatabase() {

    class InstanceProvider {
        fun getInstance(context: Context): ZSSDKDatabase {
            return instance ?: run {
                synchronized(this) {
                    // The outer null check skips locking once the database exists. The second
                    // check inside the lock stops two threads that both saw null from each
                    // building a database.
                    instance ?: createDatabase(context).also { instance = it }
                }
            }
        }

        private fun createDatabase(context: Context): ZSSDKDatabase {
            val builder = Room.databaseBuilder(context, ZSSDKDatabase::class.java, "sign_sdk_database")
            // If the schema version changes and no migration is provided, Room drops and recreates
            // the tables, so stored data is lost.
            builder.fallbackToDestructiveMigration()
            // This lets DAO calls run on the UI thread without Room throwing.
            builder.allowMainThreadQueries()
            return builder.build()
        }
    }

    companion object {
        /**
         * Volatile makes an assignment by one thread visible to readers that skip the lock.
         */
        @Volatile
        private var instance: ZSSDKDatabase? = null
        val provider = InstanceProvider()
    }

    abstract fun receivedDocumentDao(): ReceivedDocumentDao

    abstract fun recentColorsDao(): RecentColorsDao

    abstract fun folderDao(): FolderDao

    abstract fun typeDao(): TypeDao

    abstract fun userContactDao(): UserContactDao

    abstract fun userDao(): UserDao

    abstract fun userSettingsDao(): UserSettingsDao

}
