/*
 * Runs a prepared Room query and maps the first row of its cursor into an ActivityFilter, or
 * returns null when the query yields no rows. Column indices are looked up by name before any
 * value is read. The four constructor arguments are read first, and anonymousIdTime,
 * mappedIdForRefresh and mappedUserIds are assigned to the new object afterwards. The cursor and
 * the statement are both released in the finally block, whether the mapping returns or throws.
 */
package app.auth2

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

public class JwtInfoFetcher(
  private val dao: JwtInfoDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<ActivityFilter?> {
  override public fun call(): ActivityFilter? {
    val `_cursor`: Cursor = query(dao.__db, _statement, false, null)
    try {
      // getColumnIndexOrThrow throws when a named column is absent from the result, so a schema
      // mismatch fails here before any row is read.
      val `_cursorIndexOfMappedDeviceId`: Int = getColumnIndexOrThrow(`_cursor`, "mappedDeviceId")
      val `_cursorIndexOfAuthToken`: Int = getColumnIndexOrThrow(`_cursor`, "authToken")
      val `_cursorIndexOfFetchedTimeInMillis`: Int = getColumnIndexOrThrow(`_cursor`,
          "fetchedTimeInMillis")
      val `_cursorIndexOfIsAnonymous`: Int = getColumnIndexOrThrow(`_cursor`, "isAnonymous")
      val `_cursorIndexOfAnonymousIdTime`: Int = getColumnIndexOrThrow(`_cursor`, "anonymousIdTime")
      val `_cursorIndexOfMappedIdForRefresh`: Int = getColumnIndexOrThrow(`_cursor`,
          "mappedIdForRefresh")
      val `_cursorIndexOfMappedUserIds`: Int = getColumnIndexOrThrow(`_cursor`, "mappedUserIds")
      // Only the first row is mapped; any later rows are ignored, in line with the DAO's LIMIT 1
      // query.
      val _result: ActivityFilter?
      if (`_cursor`.moveToFirst()) {
        val _tmpMappedDeviceId: String?
        if (`_cursor`.isNull(`_cursorIndexOfMappedDeviceId`)) {
          _tmpMappedDeviceId = null
        } else {
          _tmpMappedDeviceId = `_cursor`.getString(`_cursorIndexOfMappedDeviceId`)
        }
        val _tmpAuthToken: String?
        if (`_cursor`.isNull(`_cursorIndexOfAuthToken`)) {
          _tmpAuthToken = null
        } else {
          _tmpAuthToken = `_cursor`.getString(`_cursorIndexOfAuthToken`)
        }
        val _tmpFetchedTimeInMillis: Long
        _tmpFetchedTimeInMillis = `_cursor`.getLong(`_cursorIndexOfFetchedTimeInMillis`)
        val _tmpIsAnonymous: Boolean
        val _tmp: Int
        _tmp = `_cursor`.getInt(`_cursorIndexOfIsAnonymous`)
        // isAnonymous is stored as an integer and any non-zero value reads as true, so 1 gives
        // true and 0 gives false.
        _tmpIsAnonymous = _tmp != 0
        _result = ActivityFilter(_tmpMappedDeviceId,_tmpAuthToken,_tmpFetchedTimeInMillis,_tmpIsAnonymous)
        val _tmpAnonymousIdTime: Long
        _tmpAnonymousIdTime = `_cursor`.getLong(`_cursorIndexOfAnonymousIdTime`)
        _result.anonymousIdTime = _tmpAnonymousIdTime
        val _tmpMappedIdForRefresh: String?
        if (`_cursor`.isNull(`_cursorIndexOfMappedIdForRefresh`)) {
          _tmpMappedIdForRefresh = null
        } else {
          _tmpMappedIdForRefresh = `_cursor`.getString(`_cursorIndexOfMappedIdForRefresh`)
        }
        // A NULL mappedIdForRefresh column makes this assertion throw a NullPointerException, so
        // stored rows must carry a value here.
        _result.mappedIdForRefresh = _tmpMappedIdForRefresh!!
        val _tmpMappedUserIds: MutableList<String>
        val _tmp_1: String?
        if (`_cursor`.isNull(`_cursorIndexOfMappedUserIds`)) {
          _tmp_1 = null
        } else {
          _tmp_1 = `_cursor`.getString(`_cursorIndexOfMappedUserIds`)
        }
        // user ids are stored comma-separated
        val commaString: String = _tmp_1!!
        _tmpMappedUserIds = ArrayList()
        // An empty string gives an empty list rather than a list holding one empty id; "a,b" gives
        // [a, b], and "a,,b" keeps an empty middle entry.
        if (commaString.length > 0) {
          for (userId in commaString.split(",")) {
            _tmpMappedUserIds.add(userId)
          }
        }
        _result.mappedUserIds = _tmpMappedUserIds
      } else {
        _result = null
      }
      return _result
    } finally {
      // Both releases run even if reading a column throws, so neither the cursor nor the statement
      // is held after the call.
      `_cursor`.close()
      _statement.release()
    }
  }
}
