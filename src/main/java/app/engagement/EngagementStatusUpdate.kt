/*
 * Applies one sync attempt's result to its stored entry: success deletes the entry by entryId, and
 * any other result increments its failure counter instead.
 */
package app.engagement

import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixDB

internal class EngagementStatusUpdate(
    private val syncResult: SyncResult,
    private val entryId: Int
) {
    suspend fun update(database: ZennonixDB) {
        val dao = database.x()
        if (syncResult.isSuccess) {
            dao.deleteById(entryId)
            return
        }

        // Increment sync failure counter when delivery fails.
        dao.incrementSyncFailed(entryId)
    }
}
