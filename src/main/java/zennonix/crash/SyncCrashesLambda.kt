/*
 * Runs the syncer's syncCrashes under its nonFatalChannel mutex. It does so only when d_2.a_2.c()
 * is true and the mutex is not already held; otherwise it returns at once.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.d_2
import kotlinx.coroutines.sync.withLock

private suspend fun SyncCrashesLambda(crashTracker: CrashSyncer) {
    // When c() is false, the logged tag reads c() again, so it shows false.
    if (!d_2.a_2.c()) {
        val message = "ZennonixCrashTracker - The pricing tag is: ${d_2.a_2.c()}."
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", message, null)
        }
        return
    }
    // Skip this run while another crash sync holds the mutex
    if (crashTracker.nonFatalChannel.isLocked) {
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - The crash sync mutex was locked.", null)
        }
        return
    }
    crashTracker.nonFatalChannel.withLock {
        crashTracker.syncCrashes()
    }
}
