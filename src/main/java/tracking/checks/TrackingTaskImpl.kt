/*
 * Runs a sync pass on the IO dispatcher, gated by the f_2.n check on the app context. When that
 * check passes, it runs updates, engagement sync, crash-report sending and checking, log refresh
 * and tracking-state sync in that order. When it fails, nothing is synced and the result is false.
 */
package tracking.checks

import android.content.SharedPreferences
import app.analytics.tracker.TrackingState
import app.zennonix.SyncController
import app.engagement.EngagementManager
import app.updates.UpdateService
import appcontext.AppContextProvider
import zennonix.crash.CrashReportSyncer
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackingTaskImpl(
    preferences: SharedPreferences,
    val deviceTrackingState: TrackingState,
    val exceptionManager: CrashReportSyncer,
    val engagementManager: EngagementManager,
    val logsManager: SyncController,
    val zennonixModuleUpdates: UpdateService,
) : TrackingTask {

    /**
     * withContext(Dispatchers.IO) keeps these calls off the caller's thread, and the block's value
     * becomes the return value.
     */
    override suspend fun execute() : Boolean
            = withContext(Dispatchers.IO) {
        // Static read that makes sure d_2 is initialized.
        d_2.g_4
        if (f_2.n(AppContextProvider.appContext()))
        {
            zennonixModuleUpdates.execute()
            engagementManager.syncEngagements(false)
            exceptionManager.sendPending()
            exceptionManager.checkAndSync()
            logsManager.refresh()
            deviceTrackingState.sync()
            // && short-circuits: if engagements are still pending, saveLastCrash is not called and
            // the result is false.
            return@withContext !engagementManager.hasPendingEngagements() && !exceptionManager.saveLastCrash()
        }
        return@withContext false
    }
}
