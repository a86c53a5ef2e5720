/*
 * Declares the suspending non-fatal operations that the helper classes in this package reach
 * through db.A(), covering row lookup and deletion, age and attempt-based cleanup, and the
 * sync-failure count.
 */
package zennonix.crash

interface CrashDao {
    suspend fun deleteNonFatalById(maxSyncAttempts: Int)

    suspend fun deleteNonFatalRow(deviceRowId: Int, userRowId: Int, rowId: Int): NonFatalStat?

    suspend fun deleteOlderThan(timeInMillis: Long)

    suspend fun deleteSentRows(ids: List<Int>)

    suspend fun incrementSyncFailed(ids: List<Int>)

    suspend fun clearAll()
}
