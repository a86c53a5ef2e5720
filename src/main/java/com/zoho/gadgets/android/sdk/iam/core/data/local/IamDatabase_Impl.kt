/*
 * Implements IamDatabase on Room: it opens SQLite at schema version 2 with two tables, checks
 * existing tables column by column before use, and builds each DAO lazily on first request. Room
 * drives the delegate's create, open, migrate and validate hooks, and clearAllTables, the
 * invalidation tracker and the single 1-to-2 migration all refer to the same two table names. Both
 * DAOs are declared to need CipherHelper as a type converter.
 */
package com.zoho.gadgets.android.sdk.iam.core.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import crypto.CipherHelper
import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao
import app.iam.dao.UserOAuthScopesDaoImpl
import database.DaoFactory
import app.cache.scope.IamPortalMigration

class IamDatabase_Impl : IamDatabase() {
  /**
   * Built on the first getUserScopeDao call; every later call returns that same instance.
   */
  @JvmField
  val userScopeDao: Lazy<IamUserScopeDataDao> = lazy {
    UserOAuthScopesDaoImpl(this)
  }

  @JvmField
  val portalDetailDao: Lazy<IamPortalDetailDao> = lazy(DaoFactory(this, 0))

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 is the schema version; the first trailing string must equal the identity hash written
    // into room_master_table.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `iam_user_oauth_scopes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `u_id` TEXT NOT NULL, `oauth_scopes` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `iam_portal_detail` (`portal_id` TEXT NOT NULL, `accounts_portal_base_url` TEXT NOT NULL, `redirect_url` TEXT NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, `base_domain` TEXT NOT NULL, `domain` TEXT NOT NULL, `scope_id` TEXT, `scope_name` TEXT, `scope_url` TEXT, PRIMARY KEY(`portal_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42, so running this again overwrites the hash
        // instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1432e2926328e3334e4641dccb8b5d36')")
      }

      // Only the two entity tables are dropped; room_master_table stays.
      override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `iam_user_oauth_scopes`")
        connection.execSQL("DROP TABLE IF EXISTS `iam_portal_detail`")
      }

      override fun onCreate(connection: SupportSQLiteDatabase) {
        // mCallbacks is null when no callbacks were registered; otherwise each one gets onCreate
        // in list order.
        val _callbacks: List<RoomDatabase.Callback>? = this@IamDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(connection)
          }
        }
      }

      override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker set up before any callback runs,
        // so onOpen callbacks see a ready database.
        this@IamDatabase_Impl.mDatabase = connection
        this@IamDatabase_Impl.internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = this@IamDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(connection)
          }
        }
      }

      override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(connection)
      }

      // Expected and found TableInfo are compared table by table, user scopes first; the first
      // mismatch returns false with both layouts in the message, and true comes back only when
      // both tables match. In each Column the third argument is notNull and the fourth the
      // primary-key position, 0 when the column is not in the key.
      override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUserScope: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // id is nullable with key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT, which
        // the CREATE TABLE gives no NOT NULL.
        _columnsUserScope.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsUserScope.put("u_id", TableInfo.Column("u_id", "TEXT", true, 0, null, 1))
        _columnsUserScope.put("oauth_scopes", TableInfo.Column("oauth_scopes", "TEXT", true, 0, null, 1))
        val _indicesUserScope: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserScope: TableInfo = TableInfo("iam_user_oauth_scopes", _columnsUserScope, HashSet(0),
            _indicesUserScope)
        val _existingUserScope: TableInfo? = TableInfo.read(connection, "iam_user_oauth_scopes")
        if (!_infoUserScope.equals(_existingUserScope)) {
          return RoomOpenHelper.ValidationResult(false,
              ("iam_user_oauth_scopes(com.zoho.gadgets.android.sdk.iam.core.data.local.entities.IamUserScopeEntity).\n"
                  + " Expected:\n" + _infoUserScope + "\n" + " Found:\n" + _existingUserScope))
        }
        // Ten columns; portal_id is the only key column, and the three scope columns are nullable,
        // as in CREATE TABLE where they lack NOT NULL.
        val _columnsPortalDetail: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsPortalDetail.put("portal_id", TableInfo.Column("portal_id", "TEXT", true, 1, null, 1))
        _columnsPortalDetail.put("accounts_portal_base_url", TableInfo.Column("accounts_portal_base_url", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("redirect_url", TableInfo.Column("redirect_url", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("client_id", TableInfo.Column("client_id", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("client_secret", TableInfo.Column("client_secret", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("base_domain", TableInfo.Column("base_domain", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("domain", TableInfo.Column("domain", "TEXT", true, 0, null, 1))
        _columnsPortalDetail.put("scope_id", TableInfo.Column("scope_id", "TEXT", false, 0, null, 1))
        _columnsPortalDetail.put("scope_name", TableInfo.Column("scope_name", "TEXT", false, 0, null, 1))
        _columnsPortalDetail.put("scope_url", TableInfo.Column("scope_url", "TEXT", false, 0, null, 1))
        val _indicesPortalDetail: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPortalDetail: TableInfo = TableInfo("iam_portal_detail", _columnsPortalDetail,
            HashSet(0), _indicesPortalDetail)
        val _existingPortalDetail: TableInfo? = TableInfo.read(connection, "iam_portal_detail")
        if (!_infoPortalDetail.equals(_existingPortalDetail)) {
          return RoomOpenHelper.ValidationResult(false,
              ("iam_portal_detail(com.zoho.gadgets.android.sdk.iam.core.data.local.entities.IamPortalDetailEntity).\n"
                  + " Expected:\n" + _infoPortalDetail + "\n" + " Found:\n" + _existingPortalDetail))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1432e2926328e3334e4641dccb8b5d36", "bfb4f83a204d78fa9fd8082b7741696f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The helper comes from the factory in config, so the caller's chosen SQLite helper
    // implementation opens the file.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties both tables in one transaction, then checkpoints the write-ahead log.
   */
  override fun clearAllTables() {
    // Throws if called on the main thread, unless the database was configured to allow it.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls both deletes back.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `iam_user_oauth_scopes`")
      _db.execSQL("DELETE FROM `iam_portal_detail`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Observers are notified for changes to these two tables only; there are no shadow tables or
   * views to map.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "iam_user_oauth_scopes",
        "iam_portal_detail")
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(IamUserScopeDataDao::class.java, listOf(CipherHelper::class.java))
    _typeConvertersMap.put(IamPortalDetailDao::class.java, listOf(CipherHelper::class.java))
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Empty: the one auto migration needs no spec instance.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // This covers only upgrades from version 1 to the delegate's version 2; any other starting
    // version has no path here.
    _autoMigrations.add(IamPortalMigration(1, 2))
    return _autoMigrations
  }

  /**
   * Returns the lazily built instance, so repeated calls share one DAO.
   */
  override fun getPortalDetailDao(): IamPortalDetailDao = portalDetailDao.value

  override fun getUserScopeDao(): IamUserScopeDataDao = userScopeDao.value
}
