/*
 * Implements CrashStatsDao over the CrashStats table in two patterns. Read methods bind their
 * arguments into a statement, wrap it in a result-specific Callable, and pass it with a fresh
 * CancellationSignal to I2.f_2.a. Write methods wrap a Callable that runs either at once or inside
 * withContext, depending on two checks on the database. The three adapter fields are built once in
 * init from the same database the DAO holds.
 */
package zennonix.crash

import android.os.CancellationSignal
import com.zoho.zennonix.core.ZennonixDB_Impl
import kotlinx.coroutines.withContext

public class CrashStatsDao_Impl(
  public val database: ZennonixDB_Impl,
) : CrashStatsDao {
  public val insertAdapter: CrashStatsInsertAdapter

  public val updateAdapter: DeleteCrashSyncFailedAtLeastStatement

  public val deleteAdapter: DeleteCrashOlderThanStatement
  init {
    this.insertAdapter = CrashStatsInsertAdapter(`database`)
    this.updateAdapter = DeleteCrashSyncFailedAtLeastStatement(`database`)
    this.deleteAdapter = DeleteCrashOlderThanStatement(`database`)
  }

  public override suspend fun getNextNonFatalStat(
    deviceRowId: Int,
    userRowId: Int,
    rowId: Int,
  ): CrashStat? {
    // Returns at most one stat for the device and user pair whose rowId is strictly greater than
    // the given one, so passing the previous result's rowId moves on to a later row;
    // CrashStatsRowCallable yields null when none is left.
    val _sql: String = "SELECT * FROM CrashStats WHERE deviceRowId = ? AND userRowId = ? AND rowId > ? LIMIT 1"
    // The 3 matches the three ? placeholders, as 0 does for the placeholder-free queries below;
    // the bindings fill indexes 1 to 3 in order, with each Int widened to Long.
    val _statement: I2.y_2 = I2.y_2.a_2.a(3, _sql)
    var _argIndex: Int = 1
    _statement.x(_argIndex, deviceRowId.toLong())
    _argIndex = 2
    _statement.x(_argIndex, userRowId.toLong())
    _argIndex = 3
    _statement.x(_argIndex, rowId.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = CrashStatsRowCallable(this, _statement)
    return I2.f_2.a(database, _cancellationSignal, _callable)
  }

  public override suspend fun insert(stat: CrashStat): Long {
    val _callable = InsertCallable(this, stat)
    // When both database checks return true the callable runs on the current coroutine; otherwise
    // withContext switches to the context built from the database first. Every write method below
    // repeats this branch.
    return if (database.o() && database.l()) {
      _callable.call()
    } else {
      withContext(I2.g_2.b(database)) { _callable.call() }
    }
  }

  public override suspend fun getAll(): Int {
    // Counts all rows, with no device or user filter, and returns the count as an Int through
    // CountCallable.
    val _sql: String = "SELECT COUNT(*) FROM CrashStats"
    val _statement: I2.y_2 = I2.y_2.a_2.a(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = CountCallable(this, _statement)
    return I2.f_2.a(database, _cancellationSignal, _callable)
  }

  public override suspend fun insertAll(ids: List<Int>) {
    val _callable = InsertAllCallable(this, ids)
    if (database.o() && database.l()) {
      _callable.call()
    } else {
      withContext(I2.g_2.b(database)) { _callable.call() }
    }
  }

  public override suspend fun deleteByRowIds(ids: List<Int>) {
    val _callable = DeleteByRowIdsCallable(this, ids)
    if (database.o() && database.l()) {
      _callable.call()
    } else {
      withContext(I2.g_2.b(database)) { _callable.call() }
    }
  }

  public override suspend fun deleteByRowId(counter: Int) {
    val _callable = DeleteByRowIdCallable(this, counter)
    if (database.o() && database.l()) {
      _callable.call()
    } else {
      withContext(I2.g_2.b(database)) { _callable.call() }
    }
  }

  public override suspend fun insertOne(): List<IdPairs> {
    // Yields one IdPairs per distinct deviceRowId and userRowId combination: for example, rows
    // (1,2), (1,2) and (1,3) give two pairs.
    val _sql: String = "SELECT deviceRowId, userRowId FROM CrashStats GROUP BY deviceRowId, userRowId"
    val _statement: I2.y_2 = I2.y_2.a_2.a(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    val _callable = IdPairsCallable(this, _statement)
    return I2.f_2.a(database, _cancellationSignal, _callable)
  }

  public override suspend fun deleteOlderThan(time: Long) {
    val _callable = DeleteOlderThanCallable(this, time)
    if (database.o() && database.l()) {
      _callable.call()
    } else {
      withContext(I2.g_2.b(database)) { _callable.call() }
    }
  }
}
