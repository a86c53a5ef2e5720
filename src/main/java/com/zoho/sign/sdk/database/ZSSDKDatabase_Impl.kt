/*
 * Implements the Room database class for seven tables. It builds the open helper that creates,
 * drops, migrates and validates the SQLite schema at version 9, registers the same tables for
 * change tracking, wipes their rows on demand and hands out lazily built DAO objects. Room's
 * builder calls createOpenHelper and createInvalidationTracker. RoomOpenHelper then drives the
 * delegate's callbacks, and onOpen stores the opened connection and prepares the tracker before
 * builder callbacks run. The table list is repeated in five places: the CREATE, DROP and DELETE
 * statements, the tracker names and the validation maps. These must be kept in step with the
 * schema version and the identity hash.
 */
package com.zoho.sign.sdk.database

import app.database.FolderDao
import app.database.FolderDaoImpl
import app.database.ReceivedDocumentDao
import app.database.ReceivedDocumentDaoImpl
import app.database.RecentColorsDao
import app.database.RecentColorsDao_Impl
import app.database.TypeDao
import app.database.TypeDaoImpl
import app.database.UserContactDao
import app.database.UserContactDaoImpl
import app.database.UserDao
import app.database.UserDaoImpl
import app.database.UserSettingsDao
import app.database.UserSettingsDaoImpl

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import java.util.Collections

/**
 * Each DAO getter returns one shared instance per database object. The instance is built on first
 * use with this database passed to its constructor.
 */
class ZSSDKDatabase_Impl : ZSSDKDatabase() {

    @Volatile
    var _userDao: UserDaoImpl? = null
    
    @Volatile
    var _recentColorsDao: RecentColorsDao_Impl? = null

    /**
     * Backs receivedDocumentDao() even though its name differs from the getter's, so renaming one
     * means checking the other.
     */
    @Volatile
    var _receivedDocumentDetailDao: ReceivedDocumentDaoImpl? = null

    @Volatile
    var _userContactDao: UserContactDaoImpl? = null

    @Volatile
    var _folderDao: FolderDaoImpl? = null

    @Volatile
    var _typeDao: TypeDaoImpl? = null

    @Volatile
    var _userSettingsDao: UserSettingsDaoImpl? = null

    /**
     * Registers the seven table names so Room can tell observers and observable queries which
     * tables a write touched. A table left out of this list would change without notifying anyone
     * watching it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table in createAllTables is an FTS table, so there are no shadow tables
        // to map back to content tables.
        val shadowTablesMap = HashMap<String, String>(0)
        // Empty because the schema defines no views whose underlying tables would need tracking.
        val viewTables = HashMap<String, Set<String>>(0)
        // These names are matched against real table names, so each must be spelled exactly as
        // quoted in the CREATE statements.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "User", "RecentColors",
            "ReceivedDocumentDetail", "UserContact", "Type", "Folder", "UserSettings")
    }

    /**
     * Builds the SupportSQLiteOpenHelper through the factory carried by the configuration, with
     * RoomOpenHelper as its callback, so Room's create, upgrade and open logic runs through the
     * delegate below. The 9 given to the delegate is the schema version. When a file's version
     * differs, Room runs migrations from the configuration or, if destructive fallback is allowed,
     * calls dropAllTables and then createAllTables. The first hash string passed after the
     * delegate must equal the one createAllTables writes into room_master_table, because
     * RoomOpenHelper compares the two when the database opens.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // A configuration with a null name yields an in-memory database. The helper is only built
        // here and is not opened.
        val openHelper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(
                RoomOpenHelper(config, object : RoomOpenHelper.Delegate(9) {
                    // Runs when the file has no schema yet, and again after dropAllTables during a
                    // destructive migration. IF NOT EXISTS keeps a repeated call from failing on
                    // tables that are already present.
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        // Every column written NOT NULL here is marked notNull true in
                        // onValidateSchema, and the nullable ones are marked false. ZUID is the
                        // single-column primary key, so a second row with the same ZUID conflicts
                        // with the existing one.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userEmail` TEXT, `paymentUrl` TEXT, `iamPhotoUrl` TEXT, `logoUrl` TEXT, `isOwner` INTEGER NOT NULL, `licenseType` TEXT, `branding` TEXT, `lastName` TEXT, `language` TEXT, `zsoid` TEXT, `isAdmin` INTEGER NOT NULL, `accountId` TEXT, `userId` TEXT, `documentsUsed` INTEGER NOT NULL, `photoUrl` TEXT, `noOfDocuments` INTEGER NOT NULL, `ZUID` TEXT NOT NULL, `firstName` TEXT, `profile` TEXT, `features` TEXT, `userProfile_email` TEXT NOT NULL, `userProfile_firstName` TEXT NOT NULL, `userProfile_lastName` TEXT NOT NULL, `userProfile_jobTitle` TEXT NOT NULL, `userProfile_company` TEXT NOT NULL, `userProfile_dateFormat` TEXT NOT NULL, `userProfile_timeZone` TEXT NOT NULL, PRIMARY KEY(`ZUID`))")
                        // columnNo is an INTEGER primary key, so each column number holds at most
                        // one profileRecentColorMap row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentColors` (`columnNo` INTEGER NOT NULL, `profileRecentColorMap` TEXT, PRIMARY KEY(`columnNo`))")
                        // myRequestId is the primary key, while requestId is nullable and not
                        // unique. Every INTEGER NOT NULL and REAL NOT NULL column must receive a
                        // value on insert, or SQLite rejects the row.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ReceivedDocumentDetail` (`requestId` TEXT, `requestTypeId` TEXT, `myRequestId` TEXT NOT NULL, `actionId` TEXT, `ownerId` TEXT, `signId` TEXT, `folderId` TEXT, `requestName` TEXT, `requestTypeName` TEXT, `requesterName` TEXT, `ownerFirstName` TEXT, `ownerLastName` TEXT, `folderName` TEXT, `orgName` TEXT, `requestStatus` TEXT, `myStatus` TEXT, `requesterEmail` TEXT, `ownerEmail` TEXT, `recipientEmail` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `requestedTime` INTEGER NOT NULL, `signSubmittedTime` INTEGER NOT NULL, `actionTime` INTEGER NOT NULL, `expireBy` INTEGER NOT NULL, `validity` INTEGER NOT NULL, `actionType` TEXT, `verificationType` TEXT, `isHost` INTEGER NOT NULL, `isSelfSign` INTEGER NOT NULL, `isInProcess` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `isExpiring` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `isVerifyRecipient` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isEmailReminder` INTEGER NOT NULL, `isSameUser` INTEGER NOT NULL, `isManualSigningAllowed` INTEGER NOT NULL, `recipientPhoneNumber` TEXT, `privateNotes` TEXT, `notes` TEXT, `description` TEXT, `declineReason` TEXT, `expirationDays` INTEGER NOT NULL, `reminderPeriod` INTEGER NOT NULL, `signPercentage` REAL NOT NULL, `attachmentSize` INTEGER NOT NULL, `documents` TEXT, `signerSetting` TEXT, `documentList` TEXT NOT NULL, `signIdList` TEXT NOT NULL, `actions` TEXT NOT NULL, `attachments` TEXT NOT NULL, `allowedCloudProviders` TEXT NOT NULL, PRIMARY KEY(`myRequestId`))")
                        // Contacts are keyed by email, so there is at most one row per address.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `UserContact` (`email` TEXT NOT NULL, `name` TEXT, `phoneNumber` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`email`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Type` (`typeDescription` TEXT, `typeName` TEXT, `typeId` TEXT NOT NULL, PRIMARY KEY(`typeId`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`folderName` TEXT, `folderId` TEXT NOT NULL, PRIMARY KEY(`folderId`))")
                        // id is the INTEGER primary key. Every other column is NOT NULL as well,
                        // including the three redirection URL strings and predefinedReasons.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`id` INTEGER NOT NULL, `timeToCompleteInDays` INTEGER NOT NULL, `automaticReminderInDays` INTEGER NOT NULL, `isAutomaticReminderEnabled` INTEGER NOT NULL, `enforceAuthentication` INTEGER NOT NULL, `isSmsAuthenticationEnabled` INTEGER NOT NULL, `isEmailAuthenticationEnabled` INTEGER NOT NULL, `isOfflineAuthenticationEnabled` INTEGER NOT NULL, `isKBAAuthenticationEnabled` INTEGER NOT NULL, `documentIdAdditionEnabled` INTEGER NOT NULL, `documentIdPageConfig` INTEGER NOT NULL, `documentIdPositionConfig` INTEGER NOT NULL, `sendCompletedDocumentToConfig` INTEGER NOT NULL, `sendCompletedDocumentAsConfig` INTEGER NOT NULL, `sendCompletionCertificateToConfig` INTEGER NOT NULL, `isAssignToSomeOneElseEnabled` INTEGER NOT NULL, `isSkipSigningEnabled` INTEGER NOT NULL, `isDownloadDocumentEnabled` INTEGER NOT NULL, `isEmailDocumentEnabled` INTEGER NOT NULL, `recipientAttachmentVisibilityConfig` INTEGER NOT NULL, `isRedirectionAllowed` INTEGER NOT NULL, `signingDocumentRedirectionUrl` TEXT NOT NULL, `decliningDocumentRedirectionUrl` TEXT NOT NULL, `skippingDocumentRedirectionUrl` TEXT NOT NULL, `isFreeLicense` INTEGER NOT NULL, `appendRequestId` INTEGER NOT NULL, `appendActionId` INTEGER NOT NULL, `emailSms` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `isSequential` INTEGER NOT NULL, `allowVisibleSignReason` INTEGER NOT NULL, `visibleSignEnabled` INTEGER NOT NULL, `allowCustomReason` INTEGER NOT NULL, `allowPredefinedVisibleSignReason` INTEGER NOT NULL, `predefinedReasons` TEXT NOT NULL, PRIMARY KEY(`id`))")
                        // Room's bookkeeping table, which holds the identity hash of the schema
                        // that built the file.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // Room reads the hash from row 42. INSERT OR REPLACE overwrites any
                        // earlier value, so a recreated schema carries the current hash.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e347f666d168480790b1cbd0bd1b2f6')")
                    }

                    // Used by Room for destructive migration, before createAllTables runs again.
                    // Every row in the seven tables is lost.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        // IF EXISTS keeps the drop from failing when a table was never created in
                        // the older file.
                        db.execSQL("DROP TABLE IF EXISTS `User`")
                        db.execSQL("DROP TABLE IF EXISTS `RecentColors`")
                        db.execSQL("DROP TABLE IF EXISTS `ReceivedDocumentDetail`")
                        db.execSQL("DROP TABLE IF EXISTS `UserContact`")
                        db.execSQL("DROP TABLE IF EXISTS `Type`")
                        db.execSQL("DROP TABLE IF EXISTS `Folder`")
                        db.execSQL("DROP TABLE IF EXISTS `UserSettings`")
                        // mCallbacks holds the builder's callbacks and is null when none were
                        // added. Copying it to a local reads the field once.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            val _size: Int = _callbacks.size
                            var _i: Int = 0
                            while (_i < _size) {
                                // Callbacks hear about the destructive migration only after all
                                // seven tables are gone, in list order.
                                _callbacks[_i].onDestructiveMigration(db)
                                _i++
                            }
                        }
                    }

                    // Runs after createAllTables on a new file and forwards the event to each
                    // builder callback in list order. It does nothing when no callbacks were
                    // registered.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            val _size: Int = _callbacks.size
                            var _i: Int = 0
                            while (_i < _size) {
                                _callbacks[_i].onCreate(db)
                                _i++
                            }
                        }
                    }

                    // Runs each time a connection is opened, after any create or upgrade steps
                    // have finished.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Stores the connection in the base class first, so the base class holds
                        // it before any callback code runs.
                        mDatabase = db
                        // Prepares the invalidation tracker on this connection for the tables
                        // named in createInvalidationTracker. It comes before the callbacks so the
                        // tracker is ready before any callback touches the database.
                        internalInitInvalidationTracker(db)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            val _size: Int = _callbacks.size
                            var _i: Int = 0
                            while (_i < _size) {
                                _callbacks[_i].onOpen(db)
                                _i++
                            }
                        }
                    }

                    // No preparation is needed before migrations, so this hook stays empty.
                    override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    }

                    // After migrations, removes Room's FTS content-sync triggers from the file.
                    // This schema itself creates none.
                    override fun onPostMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    // Compares each entity's expected table layout with the one found on disk.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // The capacity 27 equals the number of User columns put below. Each Column
                        // takes a name, a declared SQL type, a notNull flag, a primary-key
                        // position (0 for none) and a default value. For example, ZUID is TEXT
                        // with notNull true and position 1, matching PRIMARY KEY(`ZUID`) in
                        // createAllTables.
                        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(27)
                        _columnsUser.put("userEmail", TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("paymentUrl", TableInfo.Column("paymentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("iamPhotoUrl", TableInfo.Column("iamPhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("logoUrl", TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // isOwner is INTEGER with notNull true, mirroring `isOwner` INTEGER NOT
                        // NULL in the CREATE statement. A different type or flag on disk fails the
                        // check.
                        _columnsUser.put("isOwner", TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("licenseType", TableInfo.Column("licenseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("branding", TableInfo.Column("branding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("zsoid", TableInfo.Column("zsoid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("isAdmin", TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("accountId", TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("documentsUsed", TableInfo.Column("documentsUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("noOfDocuments", TableInfo.Column("noOfDocuments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("ZUID", TableInfo.Column("ZUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("profile", TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("features", TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_email", TableInfo.Column("userProfile_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_firstName", TableInfo.Column("userProfile_firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_lastName", TableInfo.Column("userProfile_lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_jobTitle", TableInfo.Column("userProfile_jobTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_company", TableInfo.Column("userProfile_company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_dateFormat", TableInfo.Column("userProfile_dateFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUser.put("userProfile_timeZone", TableInfo.Column("userProfile_timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // The empty sets declare that User has no foreign keys and no indices. An
                        // index present on disk but absent here can make the comparison fail.
                        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser,
                            _indicesUser)
                        val _existingUser: TableInfo = TableInfo.read(db, "User")
                        // TableInfo equality compares the name, columns, foreign keys and indices.
                        // A missing column, a changed type or a changed notNull flag therefore all
                        // fail here.
                        if (!_infoUser.equals(_existingUser)) {
                            // Returning early stops at the first mismatching table. Room then
                            // fails the open using this text, which shows the expected and the
                            // found layouts.
                            return RoomOpenHelper.ValidationResult(false, "User(com.zoho.sign.sdk.profile.entity.DatabaseUser).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser)
                        }
                        // RecentColors follows the same pattern with two columns, where columnNo
                        // is the primary key at position 1.
                        val _columnsRecentColors: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                        _columnsRecentColors.put("columnNo", TableInfo.Column("columnNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsRecentColors.put("profileRecentColorMap", TableInfo.Column("profileRecentColorMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysRecentColors: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesRecentColors: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoRecentColors: TableInfo = TableInfo("RecentColors", _columnsRecentColors, _foreignKeysRecentColors, _indicesRecentColors)
                        val _existingRecentColors: TableInfo = TableInfo.read(db, "RecentColors")
                        if (!_infoRecentColors.equals(_existingRecentColors)) {
                            return RoomOpenHelper.ValidationResult(false, "RecentColors(com.zoho.sign.sdk.profile.entity.DatabaseRecentColors).\n Expected:\n" + _infoRecentColors + "\n Found:\n" + _existingRecentColors)
                        }
                        // 56 columns are put below for ReceivedDocumentDetail, and myRequestId is
                        // the only one with a primary-key position.
                        val _columnsReceivedDocumentDetail: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(56)
                        _columnsReceivedDocumentDetail.put("requestId", TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requestTypeId", TableInfo.Column("requestTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("myRequestId", TableInfo.Column("myRequestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("actionId", TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("ownerId", TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("signId", TableInfo.Column("signId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("folderId", TableInfo.Column("folderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requestName", TableInfo.Column("requestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requestTypeName", TableInfo.Column("requestTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requesterName", TableInfo.Column("requesterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("ownerFirstName", TableInfo.Column("ownerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("ownerLastName", TableInfo.Column("ownerLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("folderName", TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("orgName", TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requestStatus", TableInfo.Column("requestStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("myStatus", TableInfo.Column("myStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requesterEmail", TableInfo.Column("requesterEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("ownerEmail", TableInfo.Column("ownerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("recipientEmail", TableInfo.Column("recipientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("modifiedTime", TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("requestedTime", TableInfo.Column("requestedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("signSubmittedTime", TableInfo.Column("signSubmittedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("actionTime", TableInfo.Column("actionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("expireBy", TableInfo.Column("expireBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("validity", TableInfo.Column("validity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("actionType", TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("verificationType", TableInfo.Column("verificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isHost", TableInfo.Column("isHost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isSelfSign", TableInfo.Column("isSelfSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isInProcess", TableInfo.Column("isInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isExpired", TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isExpiring", TableInfo.Column("isExpiring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isSequential", TableInfo.Column("isSequential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isVerifyRecipient", TableInfo.Column("isVerifyRecipient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isEmailReminder", TableInfo.Column("isEmailReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isSameUser", TableInfo.Column("isSameUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("isManualSigningAllowed", TableInfo.Column("isManualSigningAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("recipientPhoneNumber", TableInfo.Column("recipientPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("privateNotes", TableInfo.Column("privateNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("declineReason", TableInfo.Column("declineReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("expirationDays", TableInfo.Column("expirationDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("reminderPeriod", TableInfo.Column("reminderPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // signPercentage is the only REAL column in the schema. Its type here must
                        // stay REAL to match what is read from disk.
                        _columnsReceivedDocumentDetail.put("signPercentage", TableInfo.Column("signPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("attachmentSize", TableInfo.Column("attachmentSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("documents", TableInfo.Column("documents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("signerSetting", TableInfo.Column("signerSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // From documentList on, the text columns are notNull true, unlike the
                        // nullable documents and signerSetting columns just above.
                        _columnsReceivedDocumentDetail.put("documentList", TableInfo.Column("documentList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("signIdList", TableInfo.Column("signIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("actions", TableInfo.Column("actions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("attachments", TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsReceivedDocumentDetail.put("allowedCloudProviders", TableInfo.Column("allowedCloudProviders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysReceivedDocumentDetail: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesReceivedDocumentDetail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoReceivedDocumentDetail: TableInfo = TableInfo("ReceivedDocumentDetail", _columnsReceivedDocumentDetail, _foreignKeysReceivedDocumentDetail, _indicesReceivedDocumentDetail)
                        val _existingReceivedDocumentDetail: TableInfo = TableInfo.read(db, "ReceivedDocumentDetail")
                        if (!_infoReceivedDocumentDetail.equals(_existingReceivedDocumentDetail)) {
                            return RoomOpenHelper.ValidationResult(false, "ReceivedDocumentDetail(com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails).\n Expected:\n" + _infoReceivedDocumentDetail + "\n Found:\n" + _existingReceivedDocumentDetail)
                        }
                        // UserContact has four columns. email is the notNull primary key, and
                        // isSelected is a required INTEGER.
                        val _columnsUserContact: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                        _columnsUserContact.put("email", TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserContact.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserContact.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserContact.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysUserContact: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesUserContact: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoUserContact: TableInfo = TableInfo("UserContact", _columnsUserContact, _foreignKeysUserContact, _indicesUserContact)
                        val _existingUserContact: TableInfo = TableInfo.read(db, "UserContact")
                        if (!_infoUserContact.equals(_existingUserContact)) {
                            return RoomOpenHelper.ValidationResult(false, "UserContact(com.zoho.sign.sdk.database.DatabaseUserContact).\n Expected:\n" + _infoUserContact + "\n Found:\n" + _existingUserContact)
                        }
                        // Type is keyed on typeId, while typeDescription and typeName may be null.
                        val _columnsType: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                        _columnsType.put("typeDescription", TableInfo.Column("typeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsType.put("typeName", TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsType.put("typeId", TableInfo.Column("typeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysType: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesType: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoType: TableInfo = TableInfo("Type", _columnsType, _foreignKeysType, _indicesType)
                        val _existingType: TableInfo = TableInfo.read(db, "Type")
                        if (!_infoType.equals(_existingType)) {
                            return RoomOpenHelper.ValidationResult(false, "Type(com.zoho.sign.sdk.database.DatabaseRequestType).\n Expected:\n" + _infoType + "\n Found:\n" + _existingType)
                        }
                        // Folder is keyed on folderId, while folderName may be null.
                        val _columnsFolder: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                        _columnsFolder.put("folderName", TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsFolder.put("folderId", TableInfo.Column("folderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysFolder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesFolder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoFolder: TableInfo = TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
                        val _existingFolder: TableInfo = TableInfo.read(db, "Folder")
                        if (!_infoFolder.equals(_existingFolder)) {
                            return RoomOpenHelper.ValidationResult(false, "Folder(com.zoho.sign.sdk.database.DatabaseRequestFolder).\n Expected:\n" + _infoFolder + "\n Found:\n" + _existingFolder)
                        }
                        // UserSettings checks 36 columns, all notNull, with id as the primary key
                        // at position 1.
                        val _columnsUserSettings: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(36)
                        _columnsUserSettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("timeToCompleteInDays", TableInfo.Column("timeToCompleteInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("automaticReminderInDays", TableInfo.Column("automaticReminderInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isAutomaticReminderEnabled", TableInfo.Column("isAutomaticReminderEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("enforceAuthentication", TableInfo.Column("enforceAuthentication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isSmsAuthenticationEnabled", TableInfo.Column("isSmsAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isEmailAuthenticationEnabled", TableInfo.Column("isEmailAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isOfflineAuthenticationEnabled", TableInfo.Column("isOfflineAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isKBAAuthenticationEnabled", TableInfo.Column("isKBAAuthenticationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("documentIdAdditionEnabled", TableInfo.Column("documentIdAdditionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("documentIdPageConfig", TableInfo.Column("documentIdPageConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("documentIdPositionConfig", TableInfo.Column("documentIdPositionConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("sendCompletedDocumentToConfig", TableInfo.Column("sendCompletedDocumentToConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("sendCompletedDocumentAsConfig", TableInfo.Column("sendCompletedDocumentAsConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("sendCompletionCertificateToConfig", TableInfo.Column("sendCompletionCertificateToConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isAssignToSomeOneElseEnabled", TableInfo.Column("isAssignToSomeOneElseEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isSkipSigningEnabled", TableInfo.Column("isSkipSigningEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isDownloadDocumentEnabled", TableInfo.Column("isDownloadDocumentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isEmailDocumentEnabled", TableInfo.Column("isEmailDocumentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("recipientAttachmentVisibilityConfig", TableInfo.Column("recipientAttachmentVisibilityConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isRedirectionAllowed", TableInfo.Column("isRedirectionAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // The three redirection URLs are TEXT with notNull true, matching the TEXT
                        // NOT NULL columns in the CREATE statement.
                        _columnsUserSettings.put("signingDocumentRedirectionUrl", TableInfo.Column("signingDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("decliningDocumentRedirectionUrl", TableInfo.Column("decliningDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("skippingDocumentRedirectionUrl", TableInfo.Column("skippingDocumentRedirectionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isFreeLicense", TableInfo.Column("isFreeLicense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("appendRequestId", TableInfo.Column("appendRequestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("appendActionId", TableInfo.Column("appendActionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("emailSms", TableInfo.Column("emailSms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("sms", TableInfo.Column("sms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("email", TableInfo.Column("email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("isSequential", TableInfo.Column("isSequential", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("allowVisibleSignReason", TableInfo.Column("allowVisibleSignReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("visibleSignEnabled", TableInfo.Column("visibleSignEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("allowCustomReason", TableInfo.Column("allowCustomReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("allowPredefinedVisibleSignReason", TableInfo.Column("allowPredefinedVisibleSignReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsUserSettings.put("predefinedReasons", TableInfo.Column("predefinedReasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysUserSettings: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesUserSettings: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoUserSettings: TableInfo = TableInfo("UserSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings)
                        val _existingUserSettings: TableInfo = TableInfo.read(db, "UserSettings")
                        if (!_infoUserSettings.equals(_existingUserSettings)) {
                            return RoomOpenHelper.ValidationResult(false, "UserSettings(com.zoho.sign.sdk.database.DatabaseUserSettings).\n Expected:\n" + _infoUserSettings + "\n Found:\n" + _existingUserSettings)
                        }
                        // Reached only when all seven tables matched their expected layout. The
                        // null message marks success.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                }, "8e347f666d168480790b1cbd0bd1b2f6",
                "f76a6bf4d80be03d65e7d4a8427582c9")).build())
        // The helper is returned unopened. The file is opened the first time a readable or
        // writable database is requested from it.
        return openHelper
    }

    /**
     * Deletes every row from the seven tables while keeping the tables themselves, then
     * checkpoints and compacts the file.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes, checkpoint and VACUUM can block.
        super.assertNotMainThread()
        // Requesting the writable database opens the file if it is not open yet.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All seven deletes share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
            super.beginTransaction()
            // The schema declares no foreign keys between these tables, so the order of the
            // deletes does not affect constraint checks.
            _db.execSQL("DELETE FROM `User`")
            _db.execSQL("DELETE FROM `RecentColors`")
            _db.execSQL("DELETE FROM `ReceivedDocumentDetail`")
            _db.execSQL("DELETE FROM `UserContact`")
            _db.execSQL("DELETE FROM `Type`")
            _db.execSQL("DELETE FROM `Folder`")
            _db.execSQL("DELETE FROM `UserSettings`")
            // Marks the transaction for commit only after all seven deletes have succeeded.
            super.setTransactionSuccessful()
        } finally {
            // Runs in every case, ending the transaction whether it committed or rolled back. The
            // checkpoint and the VACUUM check that follow run even after a failed delete.
            super.endTransaction()
            // Checkpoint the WAL and reclaim space once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so the file is not compacted while a
            // transaction the caller opened is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells Room which type converters each DAO needs supplied through the builder. Every DAO maps
     * to an empty list, so none is required.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // One entry per DAO interface. Each maps to an immutable empty list.
        _typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RecentColorsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReceivedDocumentDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(UserContactDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FolderDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TypeDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(UserSettingsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set because no auto-migration spec has to be supplied by the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list because this database defines no auto-migrations. Moving between
     * versions therefore depends on migrations from the builder or on destructive fallback.
     */
    override fun getAutoMigrations(specs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Uses double-checked lazy creation. The first, unsynchronized read returns the cached DAO
     * without locking. Otherwise the lock on this database is taken and the field is checked
     * again, so racing threads still create only one instance. The other getters repeat this
     * pattern on the same lock, so first-time creation of one DAO briefly blocks creation of the
     * others.
     */
    override fun receivedDocumentDao(): ReceivedDocumentDao {
        if (this._receivedDocumentDetailDao != null) {
            return this._receivedDocumentDetailDao!!
        } else {
            synchronized(this) {
                // The second check is needed because another thread may have created the DAO
                // between the first read and acquiring the lock.
                if(this._receivedDocumentDetailDao == null) {
                    this._receivedDocumentDetailDao = ReceivedDocumentDaoImpl(this)
                }
                // The !! cannot throw here: this class only ever assigns non-null DAOs to the
                // field, and the assignment happens just above under the lock.
                return this._receivedDocumentDetailDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the recent-colors DAO, cached in _recentColorsDao and built with this
     * database.
     */
    override fun recentColorsDao(): RecentColorsDao {
        if (this._recentColorsDao != null) {
            return this._recentColorsDao!!
        } else {
            synchronized(this) {
                if(this._recentColorsDao == null) {
                    this._recentColorsDao = RecentColorsDao_Impl(this)
                }
                return this._recentColorsDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the folder DAO, cached in _folderDao.
     */
    override fun folderDao(): FolderDao {
        if (this._folderDao != null) {
            return this._folderDao!!
        } else {
            synchronized(this) {
                if(this._folderDao == null) {
                    this._folderDao = FolderDaoImpl(this)
                }
                return this._folderDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the type DAO, cached in _typeDao.
     */
    override fun typeDao(): TypeDao {
        if (this._typeDao != null) {
            return this._typeDao!!
        } else {
            synchronized(this) {
                if(this._typeDao == null) {
                    this._typeDao = TypeDaoImpl(this)
                }
                return this._typeDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the contact DAO, cached in _userContactDao.
     */
    override fun userContactDao(): UserContactDao {
        if (this._userContactDao != null) {
            return this._userContactDao!!
        } else {
            synchronized(this) {
                if(this._userContactDao == null) {
                    this._userContactDao = UserContactDaoImpl(this)
                }
                return this._userContactDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the user DAO, cached in _userDao.
     */
    override fun userDao(): UserDao {
        if (this._userDao != null) {
            return this._userDao!!
        } else {
            synchronized(this) {
                if(this._userDao == null) {
                    this._userDao = UserDaoImpl(this)
                }
                return this._userDao!!
            }
        }
    }

    /**
     * Same lazy pattern for the settings DAO, cached in _userSettingsDao and built once per
     * database object.
     */
    override fun userSettingsDao(): UserSettingsDao {
        if (this._userSettingsDao != null) {
            return this._userSettingsDao!!
        } else {
            synchronized(this) {
                if(this._userSettingsDao == null) {
                    this._userSettingsDao = UserSettingsDaoImpl(this)
                }
                return this._userSettingsDao!!
            }
        }
    }
}
