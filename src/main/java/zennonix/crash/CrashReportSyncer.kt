/*
 * Declares suspend operations for syncing crash stats, sending pending ones and saving the last
 * crash.
 */
package zennonix.crash

import org.json.JSONObject

interface CrashReportSyncer {
    suspend fun checkAndSync()

    suspend fun sendCrashStats(statJson: JSONObject, isTimedSync: Boolean)

    suspend fun sendPending()

    suspend fun saveLastCrash()
}
