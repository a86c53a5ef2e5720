/*
 * Sends stored engagement stats one record at a time, with a repository mutex so that overlapping
 * runs return at once. It does nothing when the engagement_tracking_status preference is false (it
 * defaults to true). It first deletes records using a cutoff of seven days ago and the retry
 * count. It then submits records until the sync limit is reached, no record is found, the server
 * throttles, or forceSync stops it after one submission. Each attempt updates the last-sync time
 * and the blocked flag in preferences.
 */
package app.engagement

import android.util.Log
import app.context.AppContextProvider
import zennonix.api.SyncResult
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.r
import java.util.Calendar

internal class EngagementSync(
    private val repository: EngagementManagerImpl,
    private val forceSync: Boolean
) {
    suspend fun run() {
        val engagementTrackingStatus =
            AppContextProvider.preferences().getBoolean("engagement_tracking_status", true)
        if (!engagementTrackingStatus) {
            // Engagement is not added due to disabled status
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "Engagement not added due to disabled status.", null)
            }
            return
        }
        val syncMutex = repository.getSyncMutex()
        // A run that finds the mutex held returns without waiting, so it does not queue behind the
        // current sync.
        if (syncMutex.isLocked) {
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "Sync Engagement mutex has been locked.", null)
            }
            return
        }
        syncMutex.lock()
        try {
            val zennonixDB = repository.getZennonixDb()
            val maxSyncRetryCount = repository.getSyncRetryLimit()
            val maxRetries = repository.getRetryCount()
            val calendar = Calendar.getInstance()
            // The cutoff is the current time minus seven calendar days; a run at noon gives noon
            // seven days earlier.
            calendar.add(Calendar.DATE, -7)
            zennonixDB.r {
                x().deleteStaleEngagements(calendar.timeInMillis)
                x().deleteExceedingRetries(maxRetries)
            }

            var syncCount = 0
            var engagementModel = zennonixDB.r { x().getFirstStats() }

            // maxSyncRetryCount caps submissions per run; with a limit of 3, the loop stops after
            // three records even if more remain.
            while (syncCount < maxSyncRetryCount && engagementModel != null) {
                val engagementJson = engagementModel.json
                val recordId = engagementModel.rowId
                val deviceId = engagementModel.deviceRowId
                val userId = engagementModel.userRowId
                val syncMessage = "Engagement Stats:$engagementJson"

                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", syncMessage, null)
                }

                val syncResult = repository.submitRequest(recordId, deviceId, userId, engagementJson)
                // An UNKNOWN_HOST result leaves lastEngagementSyncedTime unchanged; every other
                // result sets it to the current time.
                if (syncResult.errorType != SyncResult.ErrorType.UNKNOWN_HOST) {
                    repository.getPreferences()
                        .edit()
                        .putLong("lastEngagementSyncedTime", System.currentTimeMillis())
                        .apply()
                }
                // Throttling sets the blocked flag and ends the loop at once; any other result
                // clears the flag.
                if (syncResult.errorType == SyncResult.ErrorType.URL_THROTTLING_ERROR) {
                    repository.getPreferences().edit().putBoolean("isEngagementSyncBlocked", true).apply()
                    break
                } else {
                    repository.getPreferences().edit().putBoolean("isEngagementSyncBlocked", false).apply()
                }

                syncCount++
                if (forceSync) break
                // The next record is looked up from the rowId just submitted; a null lookup ends
                // the loop.
                engagementModel = zennonixDB.r { x().getStatsByRowId(recordId) }
            }
        } finally {
            // The mutex is released even when a submit or a database call throws; otherwise every
            // later run would return at the isLocked check.
            syncMutex.unlock()
        }
    }
}
