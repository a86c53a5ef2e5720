/*
 * Declares suspending operations on stored crash statistics: insert, read all, list distinct
 * device and user pairs, fetch a following row, and delete by several keys.
 */
package zennonix.crash

interface NonFatalStatsDao {

    suspend fun deleteByRowId(rowId: Long)

    suspend fun deleteByRowIds(crash: List<CrashStat>)

    suspend fun insert(crashTaskModel: CrashStat)

    suspend fun deleteByUserRowIds(rowIds: List<Int>)

    suspend fun getAll(): List<CrashStat?>

    suspend fun deleteSyncFailedAbove(syncFailedCount: Int)

    suspend fun getDeviceUserPairs(): List<DeviceUserRowId>

    /**
     * Returns the next row after rowId for the pair, or null.
     */
    suspend fun getNextNonFatalStat(deviceRowId: Int, userRowId: Int, rowId: Int): CrashStat?
}
