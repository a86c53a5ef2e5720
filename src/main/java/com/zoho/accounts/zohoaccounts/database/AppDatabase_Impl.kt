/*
 * Builds the SQLite database for user accounts: it creates, drops and checks three tables
 * (APPUSER, IAMOAuthTokens and MICSCache) through a RoomOpenHelper callback, then hands that
 * callback to the helper factory from DatabaseConfiguration. IAMOAuthTokens and MICSCache each
 * carry a ZUID foreign key into APPUSER, and onOpen turns on SQLite foreign key checks so those
 * links are enforced. The same three table names appear in createAllTables, dropAllTables,
 * onValidateSchema and createInvalidationTracker, so a schema change has to be made in all four
 * places together with the identity hash. DAO objects are created lazily on first request and then
 * shared through volatile fields, guarded by this instance's lock.
 */
package com.zoho.accounts.zohoaccounts.database

import app.auth.storage.AppUserDao
import app.auth.storage.TokenDao
import app.auth.storage.TokenDao_Impl
import app.auth.storage.UserDao
import app.auth.storage.UserDao_Impl
import db.cursor.CursorHelper
import db.cursor.TableInfo
import db.cursor.TableInfo.Column
import db.cursor.TableInfo.ForeignKey
import db.cursor.TableInfo.Index
import db.migration.DatabaseMigration
import db.query.OpenHelper
import db.room.DatabaseConfiguration
import db.room.InvalidationTracker
import db.room.RoomOpenHelper
import db.room.RoomOpenHelper.ValidationResult
import db.sqlite.SupportDatabase
import java.util.Arrays

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Cached UserDao_Impl; it stays null until the first getUserDao call. Volatile lets a thread
   * that skips the lock still see a fully published instance.
   */
  @Volatile
  @JvmField
  public var _userDao: UserDao_Impl? = null

  /**
   * Cached TokenDao_Impl for getAccountDao; it follows the same null-until-first-use rule as
   * _userDao.
   */
  @Volatile
  @JvmField
  public var _tokenDao: TokenDao_Impl? = null

  /**
   * Wraps the schema callback and the two hash strings in a RoomOpenHelper, then lets the
   * configured factory build the real OpenHelper from it.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Callback(13) {
      public override fun createAllTables(db: SupportDatabase) {
        // APPUSER is created first because the two later tables declare foreign keys that
        // reference APPUSER(ZUID).
        db.executeSql("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))")
        db.executeSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)")
        // The primary key is the token string, not ZUID. ZUID is nullable here, and SQLite does
        // not check a foreign key whose column is null, so a token row may exist without a user.
        db.executeSql("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.executeSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)")
        // ZUID is both the primary key and the foreign key, so MICSCache holds at most one row per
        // APPUSER row.
        db.executeSql("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here is the same literal passed as the first hash argument to
        // RoomOpenHelper below, so both must be changed together.
        db.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407c11a4ce6230e14b09e766f5008763')")
      }

      // Removes the three entity tables and then calls onDestructiveMigration on each registered
      // callback. If mCallbacks is null, no callback is notified.
      public override fun dropAllTables(db: SupportDatabase) {
        db.executeSql("DROP TABLE IF EXISTS `APPUSER`")
        db.executeSql("DROP TABLE IF EXISTS `IAMOAuthTokens`")
        db.executeSql("DROP TABLE IF EXISTS `MICSCache`")
        if (mCallbacks != null) {
          for (_i: Int in 0..<mCallbacks!!.size) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Only forwards creation to the registered callbacks, in list order. The tables themselves
      // are made in createAllTables.
      public override fun onCreate(db: SupportDatabase) {
        if (mCallbacks != null) {
          for (_i: Int in 0..<mCallbacks!!.size) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      // The order matters: mDatabase is set before the invalidation tracker is initialised, and
      // foreign keys are switched on before any callback's onOpen runs, so writes made by
      // callbacks are already checked.
      public override fun onOpen(db: SupportDatabase) {
        mDatabase = db
        // SQLite leaves foreign key enforcement off on each new connection, so it must be enabled
        // here. With NO ACTION, deleting an APPUSER row that still has token or cache rows then
        // fails.
        db.executeSql("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: Int in 0..<mCallbacks!!.size) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportDatabase) {
        CursorHelper.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportDatabase) {
      }

      // Column arguments: name, primary key position, created from, type, not null, default value.
      public override fun onValidateSchema(db: SupportDatabase): ValidationResult {
        // Builds the expected layout of each table and compares it with the layout read from the
        // database, table by table. The first table that differs ends the check with a failed
        // result whose text shows both layouts.
        val _columnsAPPUSER: HashMap<String, Column> = HashMap<String, Column>(21)
        // ZUID has primary key position 1 and every other column has 0, which matches the
        // single-column PRIMARY KEY(`ZUID`).
        _columnsAPPUSER.put("ZUID", Column("ZUID", 1, TableInfo.CREATED_FROM_ENTITY, "TEXT", true, null))
        _columnsAPPUSER.put("EMAIL", Column("EMAIL", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("DISPLAYNAME", Column("DISPLAYNAME", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("ONEAUTHLOGGEDIN", Column("ONEAUTHLOGGEDIN", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("LOCATION", Column("LOCATION", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("ENHANCED_VERSION", Column("ENHANCED_VERSION", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("INFO_UPDATED_TIME", Column("INFO_UPDATED_TIME", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("CURR_SCOPES", Column("CURR_SCOPES", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("BASE_URL", Column("BASE_URL", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("SIGNED_IN", Column("SIGNED_IN", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("STATUS", Column("STATUS", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("APP_LOCK_STATUS", Column("APP_LOCK_STATUS", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", Column("MFA_WITH_BIOMETRIC_CONFIGURED", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("MFA_SETUP_COMPLETED", Column("MFA_SETUP_COMPLETED", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsAPPUSER.put("LOCALE", Column("LOCALE", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("GENDER", Column("GENDER", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("FIRST_NAME", Column("FIRST_NAME", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("LAST_NAME", Column("LAST_NAME", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("TIME_ZONE", Column("TIME_ZONE", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("PROFILE_UPDATED_TIME", Column("PROFILE_UPDATED_TIME", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsAPPUSER.put("LOCATION_META", Column("LOCATION_META", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        val _foreignKeysAPPUSER: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesAPPUSER: HashSet<Index> = HashSet<Index>(1)
        // The index name, uniqueness flag, column order and sort orders must match the CREATE
        // UNIQUE INDEX statement exactly.
        _indicesAPPUSER.add(Index("index_APPUSER_EMAIL_ZUID", true, listOf("EMAIL", "ZUID"), listOf("ASC", "ASC")))
        val _infoAPPUSER: TableInfo = TableInfo("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER)
        val _existingAPPUSER: TableInfo = TableInfo.read(db, "APPUSER")
        // For example, a database whose APPUSER lacks the LOCATION_META column reads back as a
        // different TableInfo, so the check stops here and the later two tables are never read.
        if (!_infoAPPUSER.equals(_existingAPPUSER)) {
          return ValidationResult("APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                  + " Expected:\n" + _infoAPPUSER + "\n"
                  + " Found:\n" + _existingAPPUSER, false)
        }
        val _columnsIAMOAuthTokens: HashMap<String, Column> = HashMap<String, Column>(5)
        _columnsIAMOAuthTokens.put("ZUID", Column("ZUID", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        // Here token, not ZUID, carries primary key position 1, and ZUID is marked as nullable,
        // which matches the CREATE TABLE statement.
        _columnsIAMOAuthTokens.put("token", Column("token", 1, TableInfo.CREATED_FROM_ENTITY, "TEXT", true, null))
        _columnsIAMOAuthTokens.put("scopes", Column("scopes", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        _columnsIAMOAuthTokens.put("expiry", Column("expiry", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        _columnsIAMOAuthTokens.put("type", Column("type", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", false, null))
        val _foreignKeysIAMOAuthTokens: HashSet<ForeignKey> = HashSet<ForeignKey>(1)
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, matching the REFERENCES clause above.
        _foreignKeysIAMOAuthTokens.add(ForeignKey("APPUSER", "NO ACTION", "NO ACTION", listOf("ZUID"), listOf("ZUID")))
        val _indicesIAMOAuthTokens: HashSet<Index> = HashSet<Index>(1)
        _indicesIAMOAuthTokens.add(Index("index_IAMOAuthTokens_ZUID_token", true, listOf("ZUID", "token"), listOf("ASC", "ASC")))
        val _infoIAMOAuthTokens: TableInfo = TableInfo("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens)
        val _existingIAMOAuthTokens: TableInfo = TableInfo.read(db, "IAMOAuthTokens")
        if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
          return ValidationResult("IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                  + " Expected:\n" + _infoIAMOAuthTokens + "\n"
                  + " Found:\n" + _existingIAMOAuthTokens, false)
        }
        val _columnsMICSCache: HashMap<String, Column> = HashMap<String, Column>(3)
        _columnsMICSCache.put("ZUID", Column("ZUID", 1, TableInfo.CREATED_FROM_ENTITY, "TEXT", true, null))
        _columnsMICSCache.put("PAYLOAD_DATA", Column("PAYLOAD_DATA", 0, TableInfo.CREATED_FROM_ENTITY, "TEXT", true, null))
        _columnsMICSCache.put("EXPIRY", Column("EXPIRY", 0, TableInfo.CREATED_FROM_ENTITY, "INTEGER", true, null))
        val _foreignKeysMICSCache: HashSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysMICSCache.add(ForeignKey("APPUSER", "NO ACTION", "NO ACTION", listOf("ZUID"), listOf("ZUID")))
        // No index is declared for MICSCache, so the expected index set is left empty.
        val _indicesMICSCache: HashSet<Index> = HashSet<Index>(0)
        val _infoMICSCache: TableInfo = TableInfo("MICSCache", _columnsMICSCache, _foreignKeysMICSCache, _indicesMICSCache)
        val _existingMICSCache: TableInfo = TableInfo.read(db, "MICSCache")
        if (!_infoMICSCache.equals(_existingMICSCache)) {
          return ValidationResult("MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                  + " Expected:\n" + _infoMICSCache + "\n"
                  + " Found:\n" + _existingMICSCache, false)
        }
        // This success result is reached only when all three tables match.
        return ValidationResult(null, true)
      }
    }, "407c11a4ce6230e14b09e766f5008763", "7ceefeef156b097ef793db21f68146b7")
    // Arguments: context, name, callback, use no-backup directory, allow data loss on recovery.
    val _sqliteConfig: OpenHelper.Configuration = OpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The helper is built by whichever factory the configuration supplies, so this class does not
    // depend on one particular SQLite binding.
    val _helper: OpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Watches the three entity tables for changes. The maps are empty because the schema has no
   * shadow tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER", "IAMOAuthTokens", "MICSCache")
  }

  /**
   * Maps each of the three DAO interfaces to an empty list, which means none of them needs a type
   * converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(TokenDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(AppUserDao::class.java, emptyList<Class<Any>>())
    return _typeConvertersMap
  }

  /**
   * The set is empty because no auto-migration spec class is required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, List<Class<*>>>):
      List<DatabaseMigration> {
    // The list is empty, so any migration must come from elsewhere in the configuration.
    val _autoMigrations: List<DatabaseMigration> = Arrays.asList<DatabaseMigration>()
    return _autoMigrations
  }

  // Creates the DAO on first use with double-checked locking on the database.
  public override fun getUserDao(): UserDao {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_userDao != null) {
      return _userDao!!
    }
    val _tmp: UserDao_Impl
    synchronized(this) {
      // This second check stops two threads that both passed the fast path from creating separate
      // instances.
      if (_userDao == null) {
        _userDao = UserDao_Impl(this)
      }
      _tmp = _userDao!!
    }
    return _tmp
  }

  /**
   * Works the same way as getUserDao but fills _tokenDao. Note that the method name and its
   * TokenDao return type differ.
   */
  public override fun getAccountDao(): TokenDao {
    if (_tokenDao != null) {
      return _tokenDao!!
    }
    val _tmp: TokenDao_Impl
    synchronized(this) {
      if (_tokenDao == null) {
        _tokenDao = TokenDao_Impl(this)
      }
      _tmp = _tokenDao!!
    }
    return _tmp
  }
}
