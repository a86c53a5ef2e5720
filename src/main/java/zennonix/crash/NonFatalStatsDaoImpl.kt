/*
 * Runs crash statistic reads and deletes against the given Room database, each through
 * CoroutinesRoom.execute with a callable that holds this DAO and the call's arguments. Writes pass
 * true, which marks them as write work for Room, and take no cancellation signal; reads pass false
 * together with a fresh CancellationSignal and a query built here.
 */
package zennonix.crash

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.zoho.zennonix.core.ZennonixDB_Impl

public class NonFatalStatsDaoImpl(
  database: ZennonixDB_Impl,
) : CrashDao {
  public val __db: ZennonixDB_Impl

  public val __insertAdapterOfCrashStat: DeleteNonFatalSyncFailedAboveStatement

  public val __deleteAdapterOfCrashStat: DeleteNonFatalOlderThanStatement

  /**
   * The database must be stored before the statement objects are built, since each one is handed
   * the same database.
   */
  init {
    this.__db = database
    // Built for its side effects only; the instance is not kept.
    NonFatalStatsInsertAdapter(database)
    this.__insertAdapterOfCrashStat = DeleteNonFatalSyncFailedAboveStatement(database)
    this.__deleteAdapterOfCrashStat = DeleteNonFatalOlderThanStatement(database)
  }

  public override suspend fun deleteSyncFailedAbove(syncFailedCount: Int): Unit =
      CoroutinesRoom.execute(__db, true, DeleteSyncFailedAboveCallable(this, syncFailedCount))

  public override suspend fun getNextNonFatalStat(
    deviceRowId: Int,
    userRowId: Int,
    rowId: Int,
  ): CrashStat? {
    val _sql: String =
        "SELECT * FROM NonFatalStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1"
    // Three placeholders need three bound arguments; indices are one-based, so the first bind is
    // index 1.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, deviceRowId.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, userRowId.toLong())
    _argIndex = 3
    _stmt.bindLong(_argIndex, rowId.toLong())
    // A new signal per call lets Room cancel this query alone if the coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        GetNextNonFatalStatCallable(this, _stmt))
  }

  public override suspend fun deleteByRowId(rowId: Long): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByRowIdCallable(this, rowId))

  public override suspend fun deleteByRowIds(crash: List<CrashStat>): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByRowIdsCallable(this, crash))

  public override suspend fun deleteByUserRowIds(rowIds: List<Int>): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByUserRowIdsCallable(this, rowIds))

  public override suspend fun getDeviceUserPairs(): List<DeviceUserRowId> {
    // Grouping yields one row per distinct pair: rows (1,2), (1,2) and (1,3) give two results.
    val _sql: String = "SELECT deviceRowId, userRowId FROM NonFatalStats GROUP BY deviceRowId, userRowId"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        GetDeviceUserPairsCallable(this, _stmt))
  }
}
