/*
 * Maps the first row of a CrashStats query onto a CrashStat, or returns null when the cursor is
 * empty.
 */
package zennonix.crash

import android.database.Cursor
import java.util.concurrent.Callable

class CrashStatsRowCallable(val dao: CrashStatsDao_Impl, val query: I2.y_2) : Callable<CrashStat?> {
  override fun call(): CrashStat? {
    val queryResult: Cursor = Z2.b_2.b(dao.database, query)
    try {
      val deviceRowIdColumn: Int = Z2.a_2.a(queryResult, "deviceRowId")
      val userRowIdColumn: Int = Z2.a_2.a(queryResult, "userRowId")
      val rowIdColumn: Int = Z2.a_2.a(queryResult, "rowId")
      val crashJsonColumn: Int = Z2.a_2.a(queryResult, "crashJson")
      val syncFailedCounterColumn: Int = Z2.a_2.a(queryResult, "syncFailedCounter")
      val sessionStartTimeColumn: Int = Z2.a_2.a(queryResult, "sessionStartTime")
      val result: CrashStat?
      if (queryResult.moveToFirst()) {
        val _tmpDeviceRowId: Int
        _tmpDeviceRowId = queryResult.getInt(deviceRowIdColumn)
        val _tmpUserRowId: Int
        _tmpUserRowId = queryResult.getInt(userRowIdColumn)
        val _result: CrashStat = CrashStat(_tmpDeviceRowId, _tmpUserRowId)
        _result.rowId = queryResult.getInt(rowIdColumn)
        val _tmpCrashJson: String
        _tmpCrashJson = queryResult.getString(crashJsonColumn)
        _result.crashJson = _tmpCrashJson
        val _tmpSyncFailedCounter: Int
        _tmpSyncFailedCounter = queryResult.getInt(syncFailedCounterColumn)
        _result.syncFailedCounter = _tmpSyncFailedCounter
        val _tmpSessionStartTime: Long
        _tmpSessionStartTime = queryResult.getLong(sessionStartTimeColumn)
        _result.sessionStartTime = _tmpSessionStartTime
        result = _result
      } else {
        result = null
      }
      return result
    } finally {
      queryResult.close()
      query.q()
    }
  }
}
