/*
 * Guards a non-fatal sync. It returns early when d_2.a_2.c() is false or when the owner's
 * crashChannel mutex is already held, and otherwise runs owner.syncNonFatals() while holding that
 * mutex.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class NonFatalSyncLambda(
    private val owner: CrashSyncer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!d_2.a_2.c()) {
            val message = "ZennonixCrashTracker - The pricing tag is: ${d_2.a_2.c()}."
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", message, null)
            }
            return
        }

        // Returning here, rather than waiting in withLock, drops an overlapping request instead of
        // queueing it.
        if (owner.crashChannel.isLocked) {
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixCrashTracker - The non fatal sync mutex was locked.", null)
            }
            return
        }

        // withLock releases the mutex even if syncNonFatals throws.
        owner.crashChannel.withLock {
            owner.syncNonFatals()
        }
    }
}
