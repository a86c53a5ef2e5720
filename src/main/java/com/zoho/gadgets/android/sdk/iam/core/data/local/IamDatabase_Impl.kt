package com.zoho.gadgets.android.sdk.iam.core.data.local

import I2.h_2
import I2.r_2
import I2.u_2
import I2.w_2
import Z2.d_2
import crypto.CipherHelper
import app.iam.dao.IamPortalDetailDao
import app.iam.dao.IamUserScopeDataDao
import app.iam.dao.UserOAuthScopesDaoImpl
import database.DaoFactory
import app.cache.scope.IamPortalMigration

/**
 * Builds the SQLite schema for both tables, checks it on open and hands out one DAO instance of
 * each kind.
 */
class IamDatabase_Impl : IamDatabase() {
  /**
   * Built on first access and kept for the life of this database object.
   */
  @JvmField
  val userScopeDao: Lazy<IamUserScopeDataDao> = lazy {
    UserOAuthScopesDaoImpl(this)
  }

  @JvmField
  val portalDetailDao: Lazy<IamPortalDetailDao> = lazy(DaoFactory(this, 0))

  override fun g(config: h_2): c3.c_2 {
    // The first hash must equal the one written into room_master_table below; keep them identical
    // when the schema changes.
    val _openCallback: w_2 = w_2(config, object : w_2.a_2(2) {
      override fun a(connection: d3.c_2) {
        // Every column except id is NOT NULL here, matching the notNull flags checked during
        // validation.
        connection.k("CREATE TABLE IF NOT EXISTS `iam_user_oauth_scopes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `u_id` TEXT NOT NULL, `oauth_scopes` TEXT NOT NULL)")
        // Only the scope_ columns may be null, and portal_id alone is the primary key, so there is
        // one row per portal.
        connection.k("CREATE TABLE IF NOT EXISTS `iam_portal_detail` (`portal_id` TEXT NOT NULL, `accounts_portal_base_url` TEXT NOT NULL, `redirect_url` TEXT NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, `base_domain` TEXT NOT NULL, `domain` TEXT NOT NULL, `scope_id` TEXT, `scope_name` TEXT, `scope_url` TEXT, PRIMARY KEY(`portal_id`))")
        connection.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // A fixed id of 42 with INSERT OR REPLACE keeps exactly one identity row however often
        // this runs.
        connection.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1432e2926328e3334e4641dccb8b5d36')")
      }

      // Drops only the data tables; room_master_table is left for the create step to overwrite.
      override fun b(connection: d3.c_2) {
        connection.k("DROP TABLE IF EXISTS `iam_user_oauth_scopes`")
        connection.k("DROP TABLE IF EXISTS `iam_portal_detail`")
      }

      override fun c(connection: d3.c_2) {
        val _callbacks: List<u_2.b_2>? = this@IamDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback: u_2.b_2 in _callbacks) {
            u_2.b_2.a(connection)
          }
        }
      }

      override fun d(connection: d3.c_2) {
        // The connection is stored before the callbacks run, so they see it already set.
        this@IamDatabase_Impl.a = connection
        this@IamDatabase_Impl.n(connection)
        val _callbacks: List<u_2.b_2>? = this@IamDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback: u_2.b_2 in _callbacks) {
            _callback.b(connection)
          }
        }
      }

      override fun e(connection: d3.c_2) {
      }

      override fun f(connection: d3.c_2) {
        Z2.b_2.a(connection)
      }

      // Each expected table description is compared with what the file holds; the first mismatch
      // returns a failed result with both descriptions, and success comes only after both tables
      // match.
      override fun g(connection: d3.c_2): w_2.b_2 {
        val _columnsUserScope: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        // notNull is false for id because its DDL omits NOT NULL, even though it is the primary
        // key.
        _columnsUserScope.put("id", d_2.a_2("id", 1, 1, "INTEGER", false, null))
        _columnsUserScope.put("u_id", d_2.a_2("u_id", 0, 1, "TEXT", true, null))
        _columnsUserScope.put("oauth_scopes", d_2.a_2("oauth_scopes", 0, 1, "TEXT", true, null))
        val _indicesUserScope: HashSet<d_2.e_2> = HashSet<d_2.e_2>(0)
        val _infoUserScope: d_2 = d_2("iam_user_oauth_scopes", _columnsUserScope, HashSet(0),
            _indicesUserScope)
        val _existingUserScope: d_2? = d_2.b_2.a(connection, "iam_user_oauth_scopes")
        if (!_infoUserScope.equals(_existingUserScope)) {
          return w_2.b_2(
              ("iam_user_oauth_scopes(com.zoho.gadgets.android.sdk.iam.core.data.local.entities.IamUserScopeEntity).\n"
                  + " Expected:\n" + _infoUserScope + "\n" + " Found:\n" + _existingUserScope), false)
        }
        val _columnsPortalDetail: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(10)
        _columnsPortalDetail.put("portal_id", d_2.a_2("portal_id", 1, 1, "TEXT", true, null))
        _columnsPortalDetail.put("accounts_portal_base_url", d_2.a_2("accounts_portal_base_url", 0, 1,
            "TEXT", true, null))
        _columnsPortalDetail.put("redirect_url", d_2.a_2("redirect_url", 0, 1, "TEXT", true, null))
        _columnsPortalDetail.put("client_id", d_2.a_2("client_id", 0, 1, "TEXT", true, null))
        _columnsPortalDetail.put("client_secret", d_2.a_2("client_secret", 0, 1, "TEXT", true, null))
        _columnsPortalDetail.put("base_domain", d_2.a_2("base_domain", 0, 1, "TEXT", true, null))
        _columnsPortalDetail.put("domain", d_2.a_2("domain", 0, 1, "TEXT", true, null))
        _columnsPortalDetail.put("scope_id", d_2.a_2("scope_id", 0, 1, "TEXT", false, null))
        _columnsPortalDetail.put("scope_name", d_2.a_2("scope_name", 0, 1, "TEXT", false, null))
        _columnsPortalDetail.put("scope_url", d_2.a_2("scope_url", 0, 1, "TEXT", false, null))
        val _indicesPortalDetail: HashSet<d_2.e_2> = HashSet<d_2.e_2>(0)
        val _infoPortalDetail: d_2 = d_2("iam_portal_detail", _columnsPortalDetail,
            HashSet(0), _indicesPortalDetail)
        val _existingPortalDetail: d_2? = d_2.b_2.a(connection, "iam_portal_detail")
        if (!_infoPortalDetail.equals(_existingPortalDetail)) {
          return w_2.b_2(
              ("iam_portal_detail(com.zoho.gadgets.android.sdk.iam.core.data.local.entities.IamPortalDetailEntity).\n"
                  + " Expected:\n" + _infoPortalDetail + "\n" + " Found:\n" + _existingPortalDetail), false)
        }
        return w_2.b_2(null, true)
      }
    }, "1432e2926328e3334e4641dccb8b5d36", "bfb4f83a204d78fa9fd8082b7741696f")
    val _sqliteConfig: c3.c_2.b_2 = c3.c_2.b_2(config.a, config.b, _openCallback, false, false)
    val _helper: c3.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  override fun f(): r_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return r_2(this, _shadowTablesMap, _viewTables, "iam_user_oauth_scopes",
        "iam_portal_detail")
  }

  /**
   * Both DAOs use CipherHelper as their only type converter.
   */
  override fun k(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(IamUserScopeDataDao::class.java, listOf(CipherHelper::class.java))
    _typeConvertersMap.put(IamPortalDetailDao::class.java, listOf(CipherHelper::class.java))
    return _typeConvertersMap
  }

  override fun j(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  /**
   * A single automatic migration covers version 1 to 2, and no specs are registered for it.
   */
  override fun h(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>):
      List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    _autoMigrations.add(IamPortalMigration(1, 2))
    return _autoMigrations
  }

  override fun getPortalDetailDao(): IamPortalDetailDao = portalDetailDao.value

  override fun getUserScopeDao(): IamUserScopeDataDao = userScopeDao.value
}
