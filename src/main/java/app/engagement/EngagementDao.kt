package app.engagement

/**
 * The core database's EngagementStats table: engagements recorded and waiting to be sent, one row per
 * stored payload, oldest first.
 */
interface EngagementDao {
    fun insert(stats: EngagementStats)

    /** The number of stored rows. */
    fun getAll(): Int

    /** The oldest stored row, or null. */
    fun getFirstStats(): EngagementStats?

    /** The first stored row after rowId, or null. */
    fun getStatsByRowId(rowId: Int): EngagementStats?

    fun deleteById(rowId: Int)

    fun incrementSyncFailed(rowId: Int)

    /** Drops rows recorded in sessions that started before the given time (ms). */
    fun deleteStaleEngagements(before: Long)

    /** Drops rows whose sending failed maxRetries times or more. */
    fun deleteExceedingRetries(maxRetries: Int)
}
