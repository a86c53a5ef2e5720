/*
 * Stores one crash report and, unless the sync is timed, sends it right away. saveLastCrashStat
 * runs on Dispatchers.IO. It writes the JSON to preferences, records whether tracking is on,
 * resolves the device and user row ids and inserts a CrashStat. A null result from it ends invoke.
 * For an immediate sync, only that stored stat goes into the request, built on IO, and the result
 * is handed through f_2.r to SentCrashClearer along with the stat's row id.
 */
package zennonix.crash

import android.util.Log
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CrashStatsSyncTask(private val zennonixCrashTracker: ZennonixCrashTracker, private val statJson: JSONObject, private val isTimedSync: Boolean) {
    suspend operator fun invoke() {
        val stat = withContext(Dispatchers.IO) {
            saveLastCrashStat()
        }?:return
        // Timed syncs stop once the stat is stored, leaving the inserted row in the table.
        if (isTimedSync) {
            return
        }

        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - Enter Attempt Sync or Timed Sync", null)
        }

        // The one-element id list pairs with the one-element crashStatsArray, and both match the
        // count argument 1 passed to CrashRequestBuilder.
        val listOfIds = arrayListOf(stat.rowId)
        val crashStatsArray = JSONArray().put(JSONObject(stat.crashJson))
        val result = withContext(Dispatchers.IO) {
            RequestBodyBuilder.CrashRequestBuilder(isTimedSync,
                zennonixCrashTracker,
                stat.deviceRowId,
                stat.userRowId,
                1,
                crashStatsArray)
        }
        f_2.r(zennonixCrashTracker.dbHolder, SentCrashClearer(result, listOfIds))
    }

    private suspend fun saveLastCrashStat(): CrashStat? {
        val ctStat = statJson.toString()
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - Last crash has been stored.", null)
        }
        // The JSON is saved under lastCrashInfo before the tracking check, so it is kept even when
        // no database row is written.
        zennonixCrashTracker.preferences.edit().putString("lastCrashInfo", ctStat).apply()

        val lastCrashTracker = zennonixCrashTracker.zennonixDeviceTrackingState
        // All three conditions must hold. When any fails, the status message logs all three values
        // in debug mode.
        val isTracked = lastCrashTracker.isCrashTrackingEnabled() && !d_2.a_2.i() && d_2.a_2.c()

        if (!isTracked) {
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixCrashTracker - The Crash Tracker has been disabled or app version was archived.", null)
            }
            val ct = lastCrashTracker.isCrashTrackingEnabled()
            val versionArchived = d_2.a_2.i()
            val anrEnabled = d_2.a_2.c()
            val statusMessage = "ZennonixCrashTracker - Zennonix Crash Tracker: $ct, Version Archived: $versionArchived, Error Tracking Status: $anrEnabled"
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", statusMessage, null)
            }
            // isLastCrashTracked is written on both paths, false here and true below, so it
            // reflects the latest call.
            zennonixCrashTracker.preferences.edit().putBoolean("isLastCrashTracked", false).apply()
            return null
        }
        zennonixCrashTracker.preferences.edit().putBoolean("isLastCrashTracked", true).apply()

        val deviceManager = zennonixCrashTracker.zennonixDeviceManager
        // The device row id is tried in three steps: the cached id unless it is -1, then
        // fetchDeviceInfo, then clearing the device info and fetching once more. If all three give
        // nothing, no stat is stored.
        val deviceRowId = deviceManager.deviceRowId().takeIf { it != -1 } ?: deviceManager.fetchDeviceInfo()?.rowId ?: kotlin.run {
            deviceManager.clearDeviceInfo()
            deviceManager.fetchDeviceInfo()?.rowId
        } ?: return null

        var userRowId = zennonixCrashTracker.zennonixUserManager.syncIdHolder().get()
        // -1 marks an unknown user; if fetchUserInfo also gives null, the stat is stored with -1.
        if (userRowId == -1)
            userRowId = zennonixCrashTracker.zennonixUserManager.fetchUserInfo()?.syncId ?: -1

        // In tracking states 4 and 6 the stat is stored without a user.
        val trackingState = lastCrashTracker.getTrackingState()
        userRowId = if (trackingState != 4 && trackingState != 6) userRowId else -1

        val crashStat = CrashStat(deviceRowId, userRowId).apply {
            crashJson = ctStat
            sessionStartTime = d_2.l
        }
        val msg = "ZennonixCrashTracker - CrashStats: $ctStat"
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", msg, null)
        }
        // A null from f_2.r returns null, which ends invoke before any request is built.
        val id = f_2.r(zennonixCrashTracker.dbHolder) { it.feedbackDao.insert(crashStat).toInt() } ?: return null
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", "ZennonixCrashTracker - The crash stats have been inserted into the database. Row ID: $id", null)
        }
        // The generated row id is copied back so invoke can pass it to SentCrashClearer.
        crashStat.rowId = id
        return crashStat
    }
}
