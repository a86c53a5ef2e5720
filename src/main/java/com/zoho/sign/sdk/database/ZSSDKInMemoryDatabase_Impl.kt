/*
 * Implements ZSSDKInMemoryDatabase on top of Room. It opens SQLite through an open helper whose
 * delegate creates, drops and validates the UploadDocument and ZSSDKAttachment tables, and it
 * builds each DAO lazily on first request. The identity hash given to the open helper is also
 * written into room_master_table when tables are created, so Room can tell on later opens whether
 * the stored schema matches this code. clearAllTables, the invalidation tracker and validation all
 * name the same two tables, so adding or renaming a table means changing each of them together.
 */
package com.zoho.sign.sdk.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.AttachmentDao
import app.database.AttachmentDao_Impl
import app.database.UploadDocumentDao
import app.database.UploadDocumentDaoImpl

class ZSSDKInMemoryDatabase_Impl : ZSSDKInMemoryDatabase() {
  /**
   * Built on the first getUploadDocumentDao call; SYNCHRONIZED mode means concurrent first calls
   * still build one instance, which all callers then share.
   */
  private val _uploadDocumentDao: Lazy<UploadDocumentDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
   {
    UploadDocumentDaoImpl(this@ZSSDKInMemoryDatabase_Impl)
  }

  /**
   * Same single, lazily built instance rule applies to the attachment DAO.
   */
  private val _attachmentDao: Lazy<AttachmentDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
   {
    AttachmentDao_Impl(this@ZSSDKInMemoryDatabase_Impl)
  }

  /**
   * Wraps the delegate in a RoomOpenHelper with the current identity hash and an older-format
   * hash; on open Room compares these with what room_master_table holds, so both must change
   * whenever the table definitions below change.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context,config.name,RoomOpenHelper(config, OpenHelperDelegate(), "97c86bf16915d8ca318fca44f234274a", "5ad2cd5a2c4651029794f6923a2cef33"),false,false))
  /**
   * No auto-migrations exist, so an empty list and an empty spec set are returned.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()
  /**
   * Observes both tables by name; the empty maps declare no shadow tables and no views, so only
   * writes to these two tables notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,mapOf(),mapOf(),"UploadDocument","ZSSDKAttachment")
  public override fun clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `UploadDocument`")
      _db.execSQL("DELETE FROM `ZSSDKAttachment`")
      super.setTransactionSuccessful()
    } finally {
      // Ends the transaction even if a delete threw, in which case the changes are rolled back.
      super.endTransaction()
      // Forces the write-ahead log back into the main file so that freed pages can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it runs only when this call was not nested
      // in an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to an empty list, so neither needs type converter instances supplied to the
   * database builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(UploadDocumentDao::class.java, emptyList())
    _typeConvertersMap.put(AttachmentDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getUploadDocumentDao(): UploadDocumentDao = _uploadDocumentDao.value

  public override fun getAttachmentDao(): AttachmentDao = _attachmentDao.value

  // Creates, drops and validates the schema of version 1.
  private inner class OpenHelperDelegate : RoomOpenHelper.Delegate(1) {
    /**
     * Runs for a new database; IF NOT EXISTS makes a repeat run harmless. Column nullability here
     * must agree with the not-null flags checked in onValidateSchema.
     */
    public override fun createAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `UploadDocument` (`localId` TEXT NOT NULL, `documentId` TEXT NOT NULL, `documentName` TEXT NOT NULL, `thumbnail` TEXT, `documentSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `fileType` TEXT NOT NULL, `uriString` TEXT, `documentOrder` INTEGER NOT NULL, `password` TEXT, `totalPages` INTEGER NOT NULL, `replacingDocumentId` TEXT NOT NULL, `isReplacingDocument` INTEGER NOT NULL, `deleteAndReplace` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, PRIMARY KEY(`localId`))")
      db.execSQL("CREATE TABLE IF NOT EXISTS `ZSSDKAttachment` (`localId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `attachmentName` TEXT NOT NULL, `fieldId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `status` TEXT NOT NULL, `totalPages` INTEGER NOT NULL, `attachmentSize` INTEGER NOT NULL, `uriString` TEXT, `pages` TEXT NOT NULL, `password` TEXT, PRIMARY KEY(`localId`))")
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // The single fixed-id row stores the identity hash; it must equal the first hash given to
      // RoomOpenHelper, or the next open treats the schema as changed.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97c86bf16915d8ca318fca44f234274a')")
    }

    /**
     * Used for destructive migration: it drops both tables, then tells each registered callback in
     * list order.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("DROP TABLE IF EXISTS `UploadDocument`")
      db.execSQL("DROP TABLE IF EXISTS `ZSSDKAttachment`")
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback: RoomDatabase.Callback in _callbacks) {
          _callback.onDestructiveMigration(db)
        }
      }
    }

    /**
     * Called once the tables exist for a fresh database; it only forwards to callbacks.
     */
    public override fun onCreate(db: SupportSQLiteDatabase) {
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback: RoomDatabase.Callback in _callbacks) {
          _callback.onCreate(db)
        }
      }
    }

    public override fun onOpen(db: SupportSQLiteDatabase) {
      // The database reference is stored first, then the invalidation tracker is set up on this
      // connection, and only then are callbacks told, so they see a ready database.
      mDatabase = db
      internalInitInvalidationTracker(db)
      val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
      if (_callbacks != null) {
        for (_callback: RoomDatabase.Callback in _callbacks) {
          _callback.onOpen(db)
        }
      }
    }

    /**
     * Nothing needs preparing before a migration.
     */
    public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit = Unit

    public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      // Removes any full-text-search sync triggers after a migration; this schema declares no FTS
      // tables of its own.
      dropFtsSyncTriggers(db)
    }

    /**
     * Compares each table's live shape, read from the database, with the expected columns. The
     * first table that differs stops the check and returns false with an expected-versus-found
     * message, so ZSSDKAttachment is checked only once UploadDocument matches.
     */
    public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
      val _columnsUploadDocument: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // Arguments are name, type affinity, not-null flag and primary-key position: localId has
      // position 1 as the sole key column, and every other column has 0. For example, thumbnail is
      // created without NOT NULL, so its flag is false.
      _columnsUploadDocument.put("localId", Column("localId", "TEXT", true, 1, null, 1))
      _columnsUploadDocument.put("documentId", Column("documentId", "TEXT", true, 0, null, 1))
      _columnsUploadDocument.put("documentName", Column("documentName", "TEXT", true, 0, null, 1))
      _columnsUploadDocument.put("thumbnail", Column("thumbnail", "TEXT", false, 0, null, 1))
      _columnsUploadDocument.put("documentSize", Column("documentSize", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("progress", Column("progress", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("status", Column("status", "TEXT", true, 0, null, 1))
      _columnsUploadDocument.put("fileType", Column("fileType", "TEXT", true, 0, null, 1))
      _columnsUploadDocument.put("uriString", Column("uriString", "TEXT", false, 0, null, 1))
      _columnsUploadDocument.put("documentOrder", Column("documentOrder", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("password", Column("password", "TEXT", false, 0, null, 1))
      _columnsUploadDocument.put("totalPages", Column("totalPages", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("replacingDocumentId", Column("replacingDocumentId", "TEXT", true, 0, null, 1))
      _columnsUploadDocument.put("isReplacingDocument", Column("isReplacingDocument", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("deleteAndReplace", Column("deleteAndReplace", "INTEGER", true, 0, null, 1))
      _columnsUploadDocument.put("errorMessage", Column("errorMessage", "TEXT", true, 0, null, 1))
      // No foreign keys or indices are expected for this table.
      val _foreignKeysUploadDocument: MutableSet<ForeignKey> = mutableSetOf()
      val _indicesUploadDocument: MutableSet<Index> = mutableSetOf()
      val _infoUploadDocument: TableInfo = TableInfo("UploadDocument", _columnsUploadDocument, _foreignKeysUploadDocument, _indicesUploadDocument)
      val _existingUploadDocument: TableInfo = read(db, "UploadDocument")
      if (!_infoUploadDocument.equals(_existingUploadDocument)) {
        return ValidationResult(false, """
            |UploadDocument(com.zoho.sign.sdk.database.DatabaseUploadDocumentModel).
            | Expected:
            |""".trimMargin() + _infoUploadDocument + """
            |
            | Found:
            |""".trimMargin() + _existingUploadDocument)
      }
      // Same check for the attachment table; pages is a non-null TEXT column, while uriString and
      // password may be null.
      val _columnsZSSDKAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsZSSDKAttachment.put("localId", Column("localId", "TEXT", true, 1, null, 1))
      _columnsZSSDKAttachment.put("attachmentId", Column("attachmentId", "TEXT", true, 0, null, 1))
      _columnsZSSDKAttachment.put("attachmentName", Column("attachmentName", "TEXT", true, 0, null, 1))
      _columnsZSSDKAttachment.put("fieldId", Column("fieldId", "TEXT", true, 0, null, 1))
      _columnsZSSDKAttachment.put("createdTime", Column("createdTime", "INTEGER", true, 0, null, 1))
      _columnsZSSDKAttachment.put("modifiedTime", Column("modifiedTime", "INTEGER", true, 0, null, 1))
      _columnsZSSDKAttachment.put("progress", Column("progress", "INTEGER", true, 0, null, 1))
      _columnsZSSDKAttachment.put("status", Column("status", "TEXT", true, 0, null, 1))
      _columnsZSSDKAttachment.put("totalPages", Column("totalPages", "INTEGER", true, 0, null, 1))
      _columnsZSSDKAttachment.put("attachmentSize", Column("attachmentSize", "INTEGER", true, 0, null, 1))
      _columnsZSSDKAttachment.put("uriString", Column("uriString", "TEXT", false, 0, null, 1))
      _columnsZSSDKAttachment.put("pages", Column("pages", "TEXT", true, 0, null, 1))
      _columnsZSSDKAttachment.put("password", Column("password", "TEXT", false, 0, null, 1))
      val _foreignKeysZSSDKAttachment: MutableSet<ForeignKey> = mutableSetOf()
      val _indicesZSSDKAttachment: MutableSet<Index> = mutableSetOf()
      val _infoZSSDKAttachment: TableInfo = TableInfo("ZSSDKAttachment", _columnsZSSDKAttachment, _foreignKeysZSSDKAttachment, _indicesZSSDKAttachment)
      val _existingZSSDKAttachment: TableInfo = read(db, "ZSSDKAttachment")
      if (!_infoZSSDKAttachment.equals(_existingZSSDKAttachment)) {
        return ValidationResult(false, """
            |ZSSDKAttachment(com.zoho.sign.sdk.database.DatabaseAttachmentModel).
            | Expected:
            |""".trimMargin() + _infoZSSDKAttachment + """
            |
            | Found:
            |""".trimMargin() + _existingZSSDKAttachment)
      }
      // Reached only when both tables matched, so Room goes on with the open.
      return ValidationResult(true, null)
    }
  }
}
