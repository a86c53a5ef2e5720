/*
 * Reads and writes APPUSER rows as AppInfoRecord objects through the AppDatabase_Impl given to the
 * constructor. Write methods use adapters or statements built once in init, bind nullable string
 * arguments by index, and run between fixed calls on __db whose last call sits in a finally block.
 * Read methods build a statement with its argument count and run it through b_2.b. They then look
 * up every column index by name once and copy each row into a new AppInfoRecord, turning SQL NULL
 * text into null and two integer columns into booleans. Every read closes its cursor and calls q()
 * on its statement in a finally block.
 */
package app.auth.storage

import android.database.Cursor
import app.accounts.AppInfoRecord
import app.userinfo.dao.SharedStatement
import I2.y_2
import Z2.a_2
import Z2.b_2
import Z2.c_2
import db.query.f_2
import com.zoho.accounts.zohoaccounts.database.AppDatabase_Impl
import util.StringBuilders

/**
 * Implements AppUserDao by holding one database and four statement holders for its whole lifetime.
 * Reads never cache rows: each call builds fresh AppInfoRecord objects from a new cursor, so
 * editing a returned record changes nothing stored until it is passed to insertUser or updateUser.
 */
class AppUserDao_Impl(database: AppDatabase_Impl) : AppUserDao {
  /**
   * The database passed to the constructor. Every method calls b() on it before it touches a
   * statement or cursor, and the four write methods also bracket their work with c() and r()
   * inside try, then m() in finally.
   */
  @JvmField
  val __db: AppDatabase_Impl

  /**
   * Used only by insertUser, which hands it the whole record through e(user) instead of binding
   * fields here.
   */
  @JvmField
  val __insertionAdapterOfAppInfoRecord: AppUserInsertQuery

  /**
   * Used only by updateUser, in the same way insertUser uses the insertion holder: the whole
   * record goes to e(user).
   */
  @JvmField
  val __updateAdapterOfAppInfoRecord: AppUserUpdateQuery

  /**
   * Used only by deleteUser, which takes a statement with a(), binds the zuid at index 1 and hands
   * the statement back with c(_stmt) in finally.
   */
  @JvmField
  val __deleteByZuid: AppUserDeleteByZuidQuery

  /**
   * Used only by updateUserField, which binds two arguments on the statement taken from it:
   * condition at index 1, zuid at index 2.
   */
  @JvmField
  val __sharedSQLiteStatement: SharedStatement
  init {
    // Must be assigned before the next lines, because each holder built below receives __db and
    // Kotlin rejects reading a val before it is initialized.
    __db=database
    __insertionAdapterOfAppInfoRecord = AppUserInsertQuery(__db)
    __updateAdapterOfAppInfoRecord = AppUserUpdateQuery(__db)
    __deleteByZuid = AppUserDeleteByZuidQuery(__db)
    // created but not kept
    FetchRepository(__db)
    // Built with 1 as its second constructor argument. The same instance serves every
    // updateUserField call for the life of this object.
    __sharedSQLiteStatement = SharedStatement(__db, 1)
  }

  /**
   * Removes the row chosen by zuid. A null zuid is still bound, through S(1), rather than skipped,
   * so the statement always runs with its one argument set.
   */
  override fun deleteUser(zuid: String?) {
    __db.b()
    val _stmt: f_2 = __deleteByZuid.a()
    // Null goes to S and non-null to l, both at index 1; this is the only argument the delete
    // statement receives.
    if (zuid == null) {
      _stmt.S(1)
    } else {
      _stmt.l(1, zuid)
    }
    // Everything above runs before the try, so an exception while taking or binding the statement
    // skips both calls in finally.
    __db.c()
    try {
      // r() is reached only when n() returns normally; if n() throws, r() is skipped and the
      // exception leaves after the finally block runs.
      _stmt.n()
      __db.r()
    } finally {
      // m() runs first, then the statement goes back to its holder. Each a() at the top of this
      // method is matched by exactly one c(_stmt) here, whether n() succeeded or threw.
      __db.m()
      __deleteByZuid.c(_stmt)
    }
  }

  /**
   * Stores a whole record through the insertion holder. It follows the same b, c, try, r, finally
   * m order as deleteUser, but no statement is taken or handed back here.
   */
  override fun insertUser(user: AppInfoRecord) {
    __db.b()
    __db.c()
    try {
      // If e(user) throws, r() is skipped and the exception propagates once m() has run in
      // finally.
      __insertionAdapterOfAppInfoRecord.e(user)
      __db.r()
    } finally {
      __db.m()
    }
  }

  /**
   * Runs the shared statement with two arguments. The order is condition first, zuid second;
   * swapping the parameters at a call site would bind each value at the other's index.
   */
  override fun updateUserField(zuid: String?, condition: String?) {
    __db.b()
    val _stmt: f_2 = __sharedSQLiteStatement.a()
    // Null takes the S branch and non-null the l branch, at index 1 in both cases.
    if (condition == null) {
      _stmt.S(1)
    } else {
      _stmt.l(1, condition)
    }
    // Same null handling as above, at index 2.
    if (zuid == null) {
      _stmt.S(2)
    } else {
      _stmt.l(2, zuid)
    }
    // Both arguments are bound before c() and outside the try, as in deleteUser.
    __db.c()
    try {
      _stmt.n()
      __db.r()
    } finally {
      __db.m()
      // The statement is handed back to the shared holder on every path that reaches the try, so
      // the next updateUserField call starts from the same instance.
      __sharedSQLiteStatement.c(_stmt)
    }
  }

  /**
   * Reads, and does not write, all rows with ONEAUTHLOGGEDIN = 1 and STATUS = 1 whose ZUID is not
   * among zuids, returning them as a new list. For example, zuids ["10", null, "12"] yields a
   * statement with three arguments, and every such row whose ZUID is not excluded by those
   * arguments appears in the result.
   */
  override fun insertAllUsers(zuids: ArrayList<String?>): ArrayList<AppInfoRecord> {
    // The fixed prefix ends with the opening bracket of the NOT IN list. The rest of the list text
    // comes from the next three lines.
    val _stringBuilder: StringBuilder = StringBuilders.newStringBuilder("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (")
    val _inputSize: Int = zuids.size
    // c_2.a receives the element count and the builder. The same count sets _argCount below, so
    // the list text and the number of bound arguments both come from zuids.size.
    c_2.a(_inputSize, `_stringBuilder`)
    // Closes the list and adds a NOCASE collation clause. The SQL text is finished only after this
    // append.
    `_stringBuilder`.append(") COLLATE NOCASE")
    val _sql: String = _stringBuilder.toString()
    // There are no fixed arguments before the list, so the count is just the list size. For
    // example, 3 elements give 0 + 3 = 3.
    val _argCount: Int = 0 + _inputSize
    val _statement: y_2 = y_2.a_2.a(_argCount, _sql)
    // Binding starts at index 1 and advances once per element, nulls included, so element k
    // (counting from 0) lands at index k + 1. For ["10", null, "12"]: l(1, "10"), S(2), l(3,
    // "12").
    var _argIndex: Int = 1
    for (_item: String? in zuids) {
      if (_item == null) {
        _statement.S(_argIndex)
      } else {
        _statement.l(_argIndex, _item)
      }
      _argIndex++
    }
    // Reads call b() on __db before running the query but, unlike the write methods, never call
    // c(), r() or m().
    __db.b()
    // The cursor comes from b_2.b given the database and the bound statement; it is closed in the
    // finally block at the end.
    val _cursor: Cursor = b_2.b(__db, _statement)
    try {
      // Column indices are found by name once, before the loop, so each row reuses them. This
      // relies on SELECT * returning columns with exactly these names.
      val _cursorIndexOfZUID: Int = a_2.a(_cursor, "ZUID")
      val _cursorIndexOfEMAIL: Int = a_2.a(_cursor, "EMAIL")
      val _cursorIndexOfDISPLAYNAME: Int = a_2.a(_cursor, "DISPLAYNAME")
      val _cursorIndexOfONEAUTHLOGGEDIN: Int = a_2.a(_cursor, "ONEAUTHLOGGEDIN")
      val _cursorIndexOfLOCATION: Int = a_2.a(_cursor, "LOCATION")
      val _cursorIndexOfENHANCEDVERSION: Int = a_2.a(_cursor, "ENHANCED_VERSION")
      val _cursorIndexOfINFOUPDATEDTIME: Int = a_2.a(_cursor, "INFO_UPDATED_TIME")
      val _cursorIndexOfCURRSCOPES: Int = a_2.a(_cursor, "CURR_SCOPES")
      val _cursorIndexOfBASEURL: Int = a_2.a(_cursor, "BASE_URL")
      val _cursorIndexOfSIGNEDIN: Int = a_2.a(_cursor, "SIGNED_IN")
      val _cursorIndexOfSTATUS: Int = a_2.a(_cursor, "STATUS")
      val _cursorIndexOfAPPLOCKSTATUS: Int = a_2.a(_cursor, "APP_LOCK_STATUS")
      val _cursorIndexOfMFAWITHBIOMETRICCONFIGURED: Int = a_2.a(_cursor,
          "MFA_WITH_BIOMETRIC_CONFIGURED")
      val _cursorIndexOfMFASETUPCOMPLETED: Int = a_2.a(_cursor, "MFA_SETUP_COMPLETED")
      val _cursorIndexOfLOCALE: Int = a_2.a(_cursor, "LOCALE")
      val _cursorIndexOfGENDER: Int = a_2.a(_cursor, "GENDER")
      val _cursorIndexOfFIRSTNAME: Int = a_2.a(_cursor, "FIRST_NAME")
      val _cursorIndexOfLASTNAME: Int = a_2.a(_cursor, "LAST_NAME")
      val _cursorIndexOfTIMEZONE: Int = a_2.a(_cursor, "TIME_ZONE")
      val _cursorIndexOfPROFILEUPDATEDTIME: Int = a_2.a(_cursor,
          "PROFILE_UPDATED_TIME")
      val _cursorIndexOfLOCATIONMETA: Int = a_2.a(_cursor, "LOCATION_META")
      // Capacity comes from the row count, but the list still grows if needed. With no matching
      // rows the loop never runs and an empty list, never null, is returned.
      val _result: ArrayList<AppInfoRecord> = ArrayList<AppInfoRecord>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: AppInfoRecord
        // Each text column is checked with isNull before getString, so a SQL NULL becomes a Kotlin
        // null in the record rather than a string.
        val _tmpZUID: String?
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _tmpZUID = null
        } else {
          _tmpZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        // The record is created only after ZUID is read, and each row gets its own new
        // AppInfoRecord; no instance is shared between rows.
        _item_1 = AppInfoRecord()
        _item_1.a = _tmpZUID
        val _tmpEMAIL: String?
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL)
        }
        _item_1.b = _tmpEMAIL
        val _tmpDISPLAYNAME: String?
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME)
        }
        _item_1.c = _tmpDISPLAYNAME
        // ONEAUTHLOGGEDIN is read with getInt and no isNull check, unlike the text columns. Given
        // this query's filter it holds 1 in every returned row.
        _item_1.d = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN)
        val _tmpLOCATION: String?
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLOCATION = null
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLOCATION)
        }
        _item_1.e = _tmpLOCATION
        // ENHANCED_VERSION is another integer column read without a null check.
        _item_1.f = _cursor.getInt(_cursorIndexOfENHANCEDVERSION)
        val _tmpINFOUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _tmpINFOUPDATEDTIME = null
        } else {
          _tmpINFOUPDATEDTIME = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME)
        }
        _item_1.g = _tmpINFOUPDATEDTIME
        val tmpCURRSCOPES: String?
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          tmpCURRSCOPES = null
        } else {
          tmpCURRSCOPES = _cursor.getString(_cursorIndexOfCURRSCOPES)
        }
        _item_1.h = tmpCURRSCOPES
        val tmpBASEURL: String?
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          tmpBASEURL = null
        } else {
          tmpBASEURL = _cursor.getString(_cursorIndexOfBASEURL)
        }
        _item_1.i = tmpBASEURL
        _item_1.j = _cursor.getInt(_cursorIndexOfSIGNEDIN)
        // STATUS is filtered to 1 in this query, so k is 1 in every returned record.
        _item_1.k = _cursor.getInt(_cursorIndexOfSTATUS)
        val tmpAPPLOCKSTATUS: String?
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          tmpAPPLOCKSTATUS = null
        } else {
          tmpAPPLOCKSTATUS = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS)
        }
        _item_1.l = tmpAPPLOCKSTATUS
        val tmpMFAWITHBIOMETRICCONFIGURED: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED)
        // Any nonzero integer counts as true. For example, 1 and 2 both give true, and 0 gives
        // false.
        tmpMFAWITHBIOMETRICCONFIGURED = _tmp != 0
        _item_1.m = tmpMFAWITHBIOMETRICCONFIGURED
        val tmpMFASETUPCOMPLETED: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED)
        // Same integer-to-boolean rule, applied to MFA_SETUP_COMPLETED.
        tmpMFASETUPCOMPLETED = _tmp_1 != 0
        _item_1.n = tmpMFASETUPCOMPLETED
        val tmpLOCALE: String?
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          tmpLOCALE = null
        } else {
          tmpLOCALE = _cursor.getString(_cursorIndexOfLOCALE)
        }
        _item_1.o = tmpLOCALE
        val tmpGENDER: String?
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          tmpGENDER = null
        } else {
          tmpGENDER = _cursor.getString(_cursorIndexOfGENDER)
        }
        _item_1.p = tmpGENDER
        val tmpFIRSTNAME: String?
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          tmpFIRSTNAME = null
        } else {
          tmpFIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME)
        }
        _item_1.q = tmpFIRSTNAME
        val tmpLASTNAME: String?
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          tmpLASTNAME = null
        } else {
          tmpLASTNAME = _cursor.getString(_cursorIndexOfLASTNAME)
        }
        _item_1.r = tmpLASTNAME
        val tmpTIMEZONE: String?
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          tmpTIMEZONE = null
        } else {
          tmpTIMEZONE = _cursor.getString(_cursorIndexOfTIMEZONE)
        }
        _item_1.s = tmpTIMEZONE
        val tmpPROFILEUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          tmpPROFILEUPDATEDTIME = null
        } else {
          tmpPROFILEUPDATEDTIME = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME)
        }
        _item_1.t = tmpPROFILEUPDATEDTIME
        val tmpLOCATIONMETA: String?
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          tmpLOCATIONMETA = null
        } else {
          tmpLOCATIONMETA = _cursor.getString(_cursorIndexOfLOCATIONMETA)
        }
        _item_1.u = tmpLOCATIONMETA
        // Rows are added in cursor order. This query has no ORDER BY, so the order is whatever the
        // database returns.
        _result.add(_item_1)
      }
      // The return inside try still lets finally close the cursor before the caller receives the
      // list.
      return _result
    } finally {
      // Closing happens even if a column lookup or getString throws; q() on the statement follows
      // the close.
      _cursor.close()
      _statement.q()
    }
  }

  /**
   * Returns the first row whose ZUID equals zuid and whose STATUS is 1, or null when none matches.
   * A row with that ZUID but STATUS 0 therefore gives null.
   */
  override fun getUser(zuid: String?): AppInfoRecord? {
    val _sql: String = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1"
    // One argument, matching the single ? in the SQL.
    val _statement: y_2 = y_2.a_2.a(1, _sql)
    var _argIndex: Int = 1
    // A null zuid is bound through S at index 1, not skipped, so the query still runs with one
    // argument.
    if (zuid == null) {
      _statement.S(_argIndex)
    } else {
      _statement.l(_argIndex, zuid)
    }
    __db.b()
    // Same query path as the list reads: b() first, then b_2.b returns the cursor.
    val _cursor: Cursor = b_2.b(__db, _statement)
    try {
      val _cursorIndexOfZUID: Int = a_2.a(_cursor, "ZUID")
      val _cursorIndexOfEMAIL: Int = a_2.a(_cursor, "EMAIL")
      val _cursorIndexOfDISPLAYNAME: Int = a_2.a(_cursor, "DISPLAYNAME")
      val _cursorIndexOfONEAUTHLOGGEDIN: Int = a_2.a(_cursor, "ONEAUTHLOGGEDIN")
      val _cursorIndexOfLOCATION: Int = a_2.a(_cursor, "LOCATION")
      val _cursorIndexOfENHANCEDVERSION: Int = a_2.a(_cursor, "ENHANCED_VERSION")
      val _cursorIndexOfINFOUPDATEDTIME: Int = a_2.a(_cursor, "INFO_UPDATED_TIME")
      val _cursorIndexOfCURRSCOPES: Int = a_2.a(_cursor, "CURR_SCOPES")
      val _cursorIndexOfBASEURL: Int = a_2.a(_cursor, "BASE_URL")
      val _cursorIndexOfSIGNEDIN: Int = a_2.a(_cursor, "SIGNED_IN")
      val _cursorIndexOfSTATUS: Int = a_2.a(_cursor, "STATUS")
      val _cursorIndexOfAPPLOCKSTATUS: Int = a_2.a(_cursor, "APP_LOCK_STATUS")
      val _cursorIndexOfMFAWITHBIOMETRICCONFIGURED: Int = a_2.a(_cursor,
          "MFA_WITH_BIOMETRIC_CONFIGURED")
      val _cursorIndexOfMFASETUPCOMPLETED: Int = a_2.a(_cursor, "MFA_SETUP_COMPLETED")
      val _cursorIndexOfLOCALE: Int = a_2.a(_cursor, "LOCALE")
      val _cursorIndexOfGENDER: Int = a_2.a(_cursor, "GENDER")
      val _cursorIndexOfFIRSTNAME: Int = a_2.a(_cursor, "FIRST_NAME")
      val _cursorIndexOfLASTNAME: Int = a_2.a(_cursor, "LAST_NAME")
      val _cursorIndexOfTIMEZONE: Int = a_2.a(_cursor, "TIME_ZONE")
      val _cursorIndexOfPROFILEUPDATEDTIME: Int = a_2.a(_cursor,
          "PROFILE_UPDATED_TIME")
      val _cursorIndexOfLOCATIONMETA: Int = a_2.a(_cursor, "LOCATION_META")
      val _result: AppInfoRecord?
      if (_cursor.moveToFirst()) {
        val _tmpZUID: String?
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _tmpZUID = null
        } else {
          _tmpZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        // The record is created only once a row exists, so a miss allocates nothing.
        _result = AppInfoRecord()
        _result.a = _tmpZUID
        val _tmpEMAIL: String?
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL)
        }
        _result.b = _tmpEMAIL
        val _tmpDISPLAYNAME: String?
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME)
        }
        _result.c = _tmpDISPLAYNAME
        _result.d = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN)
        val _tmpLOCATION: String?
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLOCATION = null
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLOCATION)
        }
        _result.e = _tmpLOCATION
        _result.f = _cursor.getInt(_cursorIndexOfENHANCEDVERSION)
        val _tmpINFOUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _tmpINFOUPDATEDTIME = null
        } else {
          _tmpINFOUPDATEDTIME = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME)
        }
        _result.g = _tmpINFOUPDATEDTIME
        val tmpCURRSCOPES: String?
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          tmpCURRSCOPES = null
        } else {
          tmpCURRSCOPES = _cursor.getString(_cursorIndexOfCURRSCOPES)
        }
        _result.h = tmpCURRSCOPES
        val tmpBASEURL: String?
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          tmpBASEURL = null
        } else {
          tmpBASEURL = _cursor.getString(_cursorIndexOfBASEURL)
        }
        _result.i = tmpBASEURL
        _result.j = _cursor.getInt(_cursorIndexOfSIGNEDIN)
        // STATUS is fixed to 1 by the WHERE clause, so k is always 1 in a returned record.
        _result.k = _cursor.getInt(_cursorIndexOfSTATUS)
        val tmpAPPLOCKSTATUS: String?
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          tmpAPPLOCKSTATUS = null
        } else {
          tmpAPPLOCKSTATUS = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS)
        }
        _result.l = tmpAPPLOCKSTATUS
        val tmpMFAWITHBIOMETRICCONFIGURED: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED)
        tmpMFAWITHBIOMETRICCONFIGURED = _tmp != 0
        _result.m = tmpMFAWITHBIOMETRICCONFIGURED
        val tmpMFASETUPCOMPLETED: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED)
        tmpMFASETUPCOMPLETED = _tmp_1 != 0
        _result.n = tmpMFASETUPCOMPLETED
        val tmpLOCALE: String?
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          tmpLOCALE = null
        } else {
          tmpLOCALE = _cursor.getString(_cursorIndexOfLOCALE)
        }
        _result.o = tmpLOCALE
        val tmpGENDER: String?
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          tmpGENDER = null
        } else {
          tmpGENDER = _cursor.getString(_cursorIndexOfGENDER)
        }
        _result.p = tmpGENDER
        val tmpFIRSTNAME: String?
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          tmpFIRSTNAME = null
        } else {
          tmpFIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME)
        }
        _result.q = tmpFIRSTNAME
        val tmpLASTNAME: String?
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          tmpLASTNAME = null
        } else {
          tmpLASTNAME = _cursor.getString(_cursorIndexOfLASTNAME)
        }
        _result.r = tmpLASTNAME
        val tmpTIMEZONE: String?
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          tmpTIMEZONE = null
        } else {
          tmpTIMEZONE = _cursor.getString(_cursorIndexOfTIMEZONE)
        }
        _result.s = tmpTIMEZONE
        val tmpPROFILEUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          tmpPROFILEUPDATEDTIME = null
        } else {
          tmpPROFILEUPDATEDTIME = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME)
        }
        _result.t = tmpPROFILEUPDATEDTIME
        val tmpLOCATIONMETA: String?
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          tmpLOCATIONMETA = null
        } else {
          tmpLOCATIONMETA = _cursor.getString(_cursorIndexOfLOCATIONMETA)
        }
        _result.u = tmpLOCATIONMETA
      } else {
        // An empty cursor gives null, so callers must handle a missing user.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and q() called on both the found and not-found paths.
      _cursor.close()
      _statement.q()
    }
  }

  /**
   * Returns every row with ONEAUTHLOGGEDIN = 1, whatever its STATUS, unlike the other reads, which
   * all require STATUS = 1. The query has no ORDER BY.
   */
  override fun getLoggedInUsers(): ArrayList<AppInfoRecord> {
    val _sql: String = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1"
    // Zero arguments, since the SQL has no placeholder and nothing is bound before the query runs.
    val _statement: y_2 = y_2.a_2.a(0, _sql)
    __db.b()
    val _cursor: Cursor = b_2.b(__db, _statement)
    try {
      val _cursorIndexOfZUID: Int = a_2.a(_cursor, "ZUID")
      val _cursorIndexOfEMAIL: Int = a_2.a(_cursor, "EMAIL")
      val _cursorIndexOfDISPLAYNAME: Int = a_2.a(_cursor, "DISPLAYNAME")
      val _cursorIndexOfONEAUTHLOGGEDIN: Int = a_2.a(_cursor, "ONEAUTHLOGGEDIN")
      val _cursorIndexOfLOCATION: Int = a_2.a(_cursor, "LOCATION")
      val _cursorIndexOfENHANCEDVERSION: Int = a_2.a(_cursor, "ENHANCED_VERSION")
      val _cursorIndexOfINFOUPDATEDTIME: Int = a_2.a(_cursor, "INFO_UPDATED_TIME")
      val _cursorIndexOfCURRSCOPES: Int = a_2.a(_cursor, "CURR_SCOPES")
      val _cursorIndexOfBASEURL: Int = a_2.a(_cursor, "BASE_URL")
      val _cursorIndexOfSIGNEDIN: Int = a_2.a(_cursor, "SIGNED_IN")
      val _cursorIndexOfSTATUS: Int = a_2.a(_cursor, "STATUS")
      val _cursorIndexOfAPPLOCKSTATUS: Int = a_2.a(_cursor, "APP_LOCK_STATUS")
      val _cursorIndexOfMFAWITHBIOMETRICCONFIGURED: Int = a_2.a(_cursor,
          "MFA_WITH_BIOMETRIC_CONFIGURED")
      val _cursorIndexOfMFASETUPCOMPLETED: Int = a_2.a(_cursor, "MFA_SETUP_COMPLETED")
      val _cursorIndexOfLOCALE: Int = a_2.a(_cursor, "LOCALE")
      val _cursorIndexOfGENDER: Int = a_2.a(_cursor, "GENDER")
      val _cursorIndexOfFIRSTNAME: Int = a_2.a(_cursor, "FIRST_NAME")
      val _cursorIndexOfLASTNAME: Int = a_2.a(_cursor, "LAST_NAME")
      val _cursorIndexOfTIMEZONE: Int = a_2.a(_cursor, "TIME_ZONE")
      val _cursorIndexOfPROFILEUPDATEDTIME: Int = a_2.a(_cursor,
          "PROFILE_UPDATED_TIME")
      val _cursorIndexOfLOCATIONMETA: Int = a_2.a(_cursor, "LOCATION_META")
      // An empty table or no logged-in rows yields an empty list.
      val _result: ArrayList<AppInfoRecord> = ArrayList<AppInfoRecord>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppInfoRecord
        val _tmpZUID: String?
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _tmpZUID = null
        } else {
          _tmpZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        _item = AppInfoRecord()
        _item.a = _tmpZUID
        val _tmpEMAIL: String?
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL)
        }
        _item.b = _tmpEMAIL
        val _tmpDISPLAYNAME: String?
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME)
        }
        _item.c = _tmpDISPLAYNAME
        // The WHERE clause makes this 1 in every returned record.
        _item.d = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN)
        val _tmpLOCATION: String?
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLOCATION = null
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLOCATION)
        }
        _item.e = _tmpLOCATION
        _item.f = _cursor.getInt(_cursorIndexOfENHANCEDVERSION)
        val _tmpINFOUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _tmpINFOUPDATEDTIME = null
        } else {
          _tmpINFOUPDATEDTIME = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME)
        }
        _item.g = _tmpINFOUPDATEDTIME
        val tmpCURRSCOPES: String?
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          tmpCURRSCOPES = null
        } else {
          tmpCURRSCOPES = _cursor.getString(_cursorIndexOfCURRSCOPES)
        }
        _item.h = tmpCURRSCOPES
        val tmpBASEURL: String?
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          tmpBASEURL = null
        } else {
          tmpBASEURL = _cursor.getString(_cursorIndexOfBASEURL)
        }
        _item.i = tmpBASEURL
        _item.j = _cursor.getInt(_cursorIndexOfSIGNEDIN)
        // Because this query does not filter STATUS, k can hold any stored value here, not just 1.
        _item.k = _cursor.getInt(_cursorIndexOfSTATUS)
        val tmpAPPLOCKSTATUS: String?
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          tmpAPPLOCKSTATUS = null
        } else {
          tmpAPPLOCKSTATUS = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS)
        }
        _item.l = tmpAPPLOCKSTATUS
        val tmpMFAWITHBIOMETRICCONFIGURED: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED)
        tmpMFAWITHBIOMETRICCONFIGURED = _tmp != 0
        _item.m = tmpMFAWITHBIOMETRICCONFIGURED
        val tmpMFASETUPCOMPLETED: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED)
        tmpMFASETUPCOMPLETED = _tmp_1 != 0
        _item.n = tmpMFASETUPCOMPLETED
        val tmpLOCALE: String?
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          tmpLOCALE = null
        } else {
          tmpLOCALE = _cursor.getString(_cursorIndexOfLOCALE)
        }
        _item.o = tmpLOCALE
        val tmpGENDER: String?
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          tmpGENDER = null
        } else {
          tmpGENDER = _cursor.getString(_cursorIndexOfGENDER)
        }
        _item.p = tmpGENDER
        val tmpFIRSTNAME: String?
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          tmpFIRSTNAME = null
        } else {
          tmpFIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME)
        }
        _item.q = tmpFIRSTNAME
        val tmpLASTNAME: String?
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          tmpLASTNAME = null
        } else {
          tmpLASTNAME = _cursor.getString(_cursorIndexOfLASTNAME)
        }
        _item.r = tmpLASTNAME
        val tmpTIMEZONE: String?
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          tmpTIMEZONE = null
        } else {
          tmpTIMEZONE = _cursor.getString(_cursorIndexOfTIMEZONE)
        }
        _item.s = tmpTIMEZONE
        val tmpPROFILEUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          tmpPROFILEUPDATEDTIME = null
        } else {
          tmpPROFILEUPDATEDTIME = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME)
        }
        _item.t = tmpPROFILEUPDATEDTIME
        val tmpLOCATIONMETA: String?
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          tmpLOCATIONMETA = null
        } else {
          tmpLOCATIONMETA = _cursor.getString(_cursorIndexOfLOCATIONMETA)
        }
        _item.u = tmpLOCATIONMETA
        // Each row's record is appended in cursor order.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Same cleanup order as the other reads: close, then q().
      _statement.q()
    }
  }

  /**
   * Passes the whole record to the update holder; the holder alone decides which row the record
   * updates. The call order matches insertUser.
   */
  override fun updateUser(user: AppInfoRecord) {
    __db.b()
    __db.c()
    try {
      // If e(user) throws, r() is skipped and m() still runs in finally.
      __updateAdapterOfAppInfoRecord.e(user)
      __db.r()
    } finally {
      __db.m()
    }
  }

  /**
   * Returns all rows with STATUS = 1, sorted so that higher ONEAUTHLOGGEDIN values come first. The
   * order among rows with equal values is not fixed by this SQL.
   */
  override fun getAll(): ArrayList<AppInfoRecord> {
    // With values 0 and 1, every row with ONEAUTHLOGGEDIN = 1 precedes every row with 0. The
    // trailing space in the string does not change the query.
    val _sql: String = "SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC "
    // Zero arguments; the filter and the sort are written into the SQL.
    val _statement: y_2 = y_2.a_2.a(0, _sql)
    __db.b()
    val _cursor: Cursor = b_2.b(__db, _statement)
    try {
      val _cursorIndexOfZUID: Int = a_2.a(_cursor, "ZUID")
      val _cursorIndexOfEMAIL: Int = a_2.a(_cursor, "EMAIL")
      val _cursorIndexOfDISPLAYNAME: Int = a_2.a(_cursor, "DISPLAYNAME")
      val _cursorIndexOfONEAUTHLOGGEDIN: Int = a_2.a(_cursor, "ONEAUTHLOGGEDIN")
      val _cursorIndexOfLOCATION: Int = a_2.a(_cursor, "LOCATION")
      val _cursorIndexOfENHANCEDVERSION: Int = a_2.a(_cursor, "ENHANCED_VERSION")
      val _cursorIndexOfINFOUPDATEDTIME: Int = a_2.a(_cursor, "INFO_UPDATED_TIME")
      val _cursorIndexOfCURRSCOPES: Int = a_2.a(_cursor, "CURR_SCOPES")
      val _cursorIndexOfBASEURL: Int = a_2.a(_cursor, "BASE_URL")
      val _cursorIndexOfSIGNEDIN: Int = a_2.a(_cursor, "SIGNED_IN")
      val _cursorIndexOfSTATUS: Int = a_2.a(_cursor, "STATUS")
      val _cursorIndexOfAPPLOCKSTATUS: Int = a_2.a(_cursor, "APP_LOCK_STATUS")
      val _cursorIndexOfMFAWITHBIOMETRICCONFIGURED: Int = a_2.a(_cursor,
          "MFA_WITH_BIOMETRIC_CONFIGURED")
      val _cursorIndexOfMFASETUPCOMPLETED: Int = a_2.a(_cursor, "MFA_SETUP_COMPLETED")
      val _cursorIndexOfLOCALE: Int = a_2.a(_cursor, "LOCALE")
      val _cursorIndexOfGENDER: Int = a_2.a(_cursor, "GENDER")
      val _cursorIndexOfFIRSTNAME: Int = a_2.a(_cursor, "FIRST_NAME")
      val _cursorIndexOfLASTNAME: Int = a_2.a(_cursor, "LAST_NAME")
      val _cursorIndexOfTIMEZONE: Int = a_2.a(_cursor, "TIME_ZONE")
      val _cursorIndexOfPROFILEUPDATEDTIME: Int = a_2.a(_cursor,
          "PROFILE_UPDATED_TIME")
      val _cursorIndexOfLOCATIONMETA: Int = a_2.a(_cursor, "LOCATION_META")
      // No matching rows gives an empty list.
      val _result: ArrayList<AppInfoRecord> = ArrayList<AppInfoRecord>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppInfoRecord
        val _tmpZUID: String?
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _tmpZUID = null
        } else {
          _tmpZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        _item = AppInfoRecord()
        _item.a = _tmpZUID
        val _tmpEMAIL: String?
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _tmpEMAIL = null
        } else {
          _tmpEMAIL = _cursor.getString(_cursorIndexOfEMAIL)
        }
        _item.b = _tmpEMAIL
        val _tmpDISPLAYNAME: String?
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _tmpDISPLAYNAME = null
        } else {
          _tmpDISPLAYNAME = _cursor.getString(_cursorIndexOfDISPLAYNAME)
        }
        _item.c = _tmpDISPLAYNAME
        // Read without a null check; this is also the sort key, so d does not increase from one
        // element to the next in the returned list.
        _item.d = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN)
        val _tmpLOCATION: String?
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _tmpLOCATION = null
        } else {
          _tmpLOCATION = _cursor.getString(_cursorIndexOfLOCATION)
        }
        _item.e = _tmpLOCATION
        _item.f = _cursor.getInt(_cursorIndexOfENHANCEDVERSION)
        val _tmpINFOUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _tmpINFOUPDATEDTIME = null
        } else {
          _tmpINFOUPDATEDTIME = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME)
        }
        _item.g = _tmpINFOUPDATEDTIME
        val tmpCURRSCOPES: String?
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          tmpCURRSCOPES = null
        } else {
          tmpCURRSCOPES = _cursor.getString(_cursorIndexOfCURRSCOPES)
        }
        _item.h = tmpCURRSCOPES
        val tmpBASEURL: String?
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          tmpBASEURL = null
        } else {
          tmpBASEURL = _cursor.getString(_cursorIndexOfBASEURL)
        }
        _item.i = tmpBASEURL
        _item.j = _cursor.getInt(_cursorIndexOfSIGNEDIN)
        _item.k = _cursor.getInt(_cursorIndexOfSTATUS)
        val tmpAPPLOCKSTATUS: String?
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          tmpAPPLOCKSTATUS = null
        } else {
          tmpAPPLOCKSTATUS = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS)
        }
        _item.l = tmpAPPLOCKSTATUS
        val tmpMFAWITHBIOMETRICCONFIGURED: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfMFAWITHBIOMETRICCONFIGURED)
        tmpMFAWITHBIOMETRICCONFIGURED = _tmp != 0
        _item.m = tmpMFAWITHBIOMETRICCONFIGURED
        val tmpMFASETUPCOMPLETED: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASETUPCOMPLETED)
        tmpMFASETUPCOMPLETED = _tmp_1 != 0
        _item.n = tmpMFASETUPCOMPLETED
        val tmpLOCALE: String?
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          tmpLOCALE = null
        } else {
          tmpLOCALE = _cursor.getString(_cursorIndexOfLOCALE)
        }
        _item.o = tmpLOCALE
        val tmpGENDER: String?
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          tmpGENDER = null
        } else {
          tmpGENDER = _cursor.getString(_cursorIndexOfGENDER)
        }
        _item.p = tmpGENDER
        val tmpFIRSTNAME: String?
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          tmpFIRSTNAME = null
        } else {
          tmpFIRSTNAME = _cursor.getString(_cursorIndexOfFIRSTNAME)
        }
        _item.q = tmpFIRSTNAME
        val tmpLASTNAME: String?
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          tmpLASTNAME = null
        } else {
          tmpLASTNAME = _cursor.getString(_cursorIndexOfLASTNAME)
        }
        _item.r = tmpLASTNAME
        val tmpTIMEZONE: String?
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          tmpTIMEZONE = null
        } else {
          tmpTIMEZONE = _cursor.getString(_cursorIndexOfTIMEZONE)
        }
        _item.s = tmpTIMEZONE
        val tmpPROFILEUPDATEDTIME: String?
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          tmpPROFILEUPDATEDTIME = null
        } else {
          tmpPROFILEUPDATEDTIME = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME)
        }
        _item.t = tmpPROFILEUPDATEDTIME
        val tmpLOCATIONMETA: String?
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          tmpLOCATIONMETA = null
        } else {
          tmpLOCATIONMETA = _cursor.getString(_cursorIndexOfLOCATIONMETA)
        }
        _item.u = tmpLOCATIONMETA
        // Appending in cursor order keeps the ORDER BY result in the list.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // q() runs after the close, on every path out of the try.
      _statement.q()
    }
  }
}
