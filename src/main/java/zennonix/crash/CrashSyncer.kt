package zennonix.crash

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import zennonix.api.SyncResult
import zennonix.api.SyncSource
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import analytics.db.Mapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.analytics.tracker.DeviceInfo
import app.analytics.tracker.TrackerApi
import app.analytics.tracker.TrackingState
import app.userinfo.dao.ZennonixService
import java.util.Calendar
import kotlin.math.abs

/**
 * Handles syncing of crash and non-fatal stats, using a workerDispatcher for coroutine-based operations.
 * Prepares the payload by batching multiple stored entries and enforces throttling to avoid over-syncing.
 */

internal class CrashSyncer(
    internal val context: Context,
    internal val zennonixDB: Mapper,
    internal val zennonixAuthProtocol: SyncSource,
    internal val zennonixDeviceManager: TrackerApi,
    internal val zennonixUserManager: ZennonixService,
    internal val zennonixDeviceTrackingState: TrackingState,
    internal val preferences: SharedPreferences,
) :
    ApprovalFragment {
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val maxCrashBodyLength = 500000
    internal val maxSyncAttempts = 3
    private val crashChannel = Mutex()
    private val nonFatalChannel = Mutex()
    private val currentTime = System.currentTimeMillis()


    /**
     * Builds a JSON payload from the given exception details JSON array and device information.
     *
     * @param exceptionDetails The JSON array containing the exception details.
     * @param deviceInfo Object containing device information.
     * @return The JSON payload as a string.
     */
    internal fun buildPayload(
        exceptionDetails: JSONArray,
        deviceInfo: DeviceInfo
    ): String {
        return ZennonixUtils.wrapPayload(context, JSONObject().apply {
            put("meta", deviceInfo.toJson())
            put("exceptiondetails", exceptionDetails)
        }.toString())
    }

    override suspend fun sendPending() {
        withContext(workerDispatcher) {
            // The lock lets only one crash sync run at a time on this instance, so the same rows
            // are not sent twice. Non-fatals use their own lock and can run alongside.
            crashChannel.withLock { syncCrashes() }
        }
    }

    override suspend fun sendCrashStats(
        deviceInfo: JSONObject,
        isNonFatal: Boolean
    ) {
        withContext(Dispatchers.IO, ReconnectSignal(this@CrashSyncer, deviceInfo, isNonFatal))
    }

    override suspend fun checkAndSync() {
        withContext(workerDispatcher) {
            nonFatalChannel.withLock { syncNonFatals() }
        }
    }

    override suspend fun saveLastCrash(): Boolean {
        val count = ZennonixUtils.runInDbScope(zennonixDB, ApiCallResult())
        // A null count from the database scope is treated as false.
        return count != null && count > 0
    }

    /**
     * Syncs stored crashes in batches, enforcing throttling and clearing the synced rows
     * from the database.
     *
     * Throttling Rules:
     * 1. Crashes are not flushed within 15 seconds of the last sync.
     * 2. After a URL throttling error, syncing stops for one minute.
     *
     */

    private suspend fun syncCrashes() {
        val crashesToBeSynced: List<CrashQuery>? =
            ZennonixUtils.runInDbScope(zennonixDB, GetAllCrashesLambda())
        val lastSyncTime: Long = preferences.getLong("lastExceptionsSyncedTime", 0)
        val now: Long = System.currentTimeMillis()
        // abs() makes a clock set backwards count the same as forward time. With no stored time
        // the default 0 gives a very large gap, so a first sync is never throttled.
        val timeDiff: Long = abs(lastSyncTime - now)
        when {
            // A gap of 1 to 15,000 ms skips this run, e.g. a last sync 10,000 ms ago. A gap of
            // exactly 0 does not block.
            timeDiff in 1..15_000 -> {
                if (ZennonixModule.isFlagEnabled()) {
                    Log.d(
                        "Zennonix Debug",
                        "Crashes cannot be flushed within 15seconds interval.",
                        null
                    )
                }
                return
            }

            // The block flag only counts for 60,000 ms after the last stamped sync. After that,
            // syncing resumes and the next response decides the flag again.
            preferences.getBoolean("isExceptionSyncBlocked", false) && timeDiff < 60000 -> {
                if (ZennonixModule.isFlagEnabled()) {
                    Log.d(
                        "Zennonix Debug",
                        "Crashes cannot be synced at this moment, Throttling Error",
                        null
                    )
                }
                return
            }
        }
        // Entries older than seven days are deleted only when there is at least one bundle. The
        // list was read before this delete runs.
        if (!crashesToBeSynced.isNullOrEmpty()) {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -7)
            }
            ZennonixUtils.runInDbScope(zennonixDB, DeleteOldCrashesLambda(this, calendar))
        }
        crashesToBeSynced ?: return
        crashesToBeSynced.forEach { crashBundle ->
            val statBody = JSONArray()
            val crashRowIdList = mutableListOf<Int>()
            var totalLength = 0
            var crashDao = ZennonixUtils.runInDbScope(zennonixDB, FetchCrashLambda(crashBundle))
            // Collect crashes of this bundle until the body length limit is reached.
            while (crashDao != null && totalLength < maxCrashBodyLength) {
                if (totalLength + crashDao.crashJson.length <= maxCrashBodyLength) {
                    statBody.put(JSONObject(crashDao.crashJson))
                    crashRowIdList.add(crashDao.rowId)
                    // The length is taken from the serialized array, brackets and commas included,
                    // e.g. two 100-char entries give 203. The check above only adds the raw entry
                    // length.
                    totalLength = statBody.toString().length
                    crashDao = ZennonixUtils.runInDbScope(
                        zennonixDB,
                        CrashRowUpdate(crashDao, crashBundle)
                    )
                } else {
                    val errorMessage = "ZennonixCrashTracker - The crash body length has " +
                            "exceeded ${totalLength + crashDao.crashJson.length}."
                    if (ZennonixModule.isFlagEnabled()) {
                        Log.d("Zennonix Debug", errorMessage, null)
                    }
                    break
                }
            }
            if (statBody.length() > 0) {

                // This renames keys inside the same objects held by statBody.
                val requestBody = statBody.normalizeErrors()
                val response: SyncResult = withContext(
                    Dispatchers.IO,
                    CrashRequestLambda(
                        false,
                        this@CrashSyncer,
                        crashBundle.appId,
                        crashBundle.orgId,
                        1, // crash stats
                        requestBody
                    )
                )
                // An unknown-host result does not stamp the sync time, so an offline attempt does
                // not start the 15-second window.
                if (response.errorType != SyncResult.ErrorType.UNKNOWN_HOST) {
                    preferences.edit {
                        putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                    }
                }
                // On throttling, the remaining bundles are skipped and these rows stay stored for
                // a later sync.
                if (response.errorType == SyncResult.ErrorType.URL_THROTTLING_ERROR) {
                    preferences.edit {
                        putBoolean("isExceptionSyncBlocked", true)
                    }
                    return
                } else {
                    // Any other result clears the block and hands the rows, with the response, to
                    // SentCrashClearer.
                    preferences.edit {
                        putBoolean("isExceptionSyncBlocked", false)
                    }
                    ZennonixUtils.runInDbScope(
                        zennonixDB,
                        SentCrashClearer(response, crashRowIdList)
                    )
                }

            } else {
                val cleanerLog = "ZennonixCrashTracker - Crash Stats Array is Empty."
                if (ZennonixModule.isFlagEnabled()) {
                    Log.d("Zennonix Debug", cleanerLog, null)
                }
            }
        }
    }


    /**
     * Same like [syncCrashes], but will handle the Non-fatal stats
     *
     */
    private suspend fun syncNonFatals() {
        // Non-fatals share the crash sync-time and block keys, so a sync of either kind throttles
        // both.
        val lastSyncTime: Long = preferences.getLong("lastExceptionsSyncedTime", 0)
        val now: Long = System.currentTimeMillis()
        val timeDiff: Long = abs(lastSyncTime - now)
        if (timeDiff in 1..15_000 || (preferences.getBoolean(
                "isExceptionSyncBlocked",
                false
            ) && timeDiff < 60000)
        ) {
            return
        }
        // Unlike crashes, the rows are read only after the throttle check passes.
        val nonFatalsToBeSynced =
            ZennonixUtils.runInDbScope(zennonixDB, NonFatalClearLambda())
        if (!nonFatalsToBeSynced.isNullOrEmpty()) {
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -7)
            }
            ZennonixUtils.runInDbScope(zennonixDB, DeleteOldNonFatalsLambda(this, calendar))
        }
        nonFatalsToBeSynced ?: return
        nonFatalsToBeSynced.forEach { nfBundle ->
            val statBody = JSONArray()
            val crashRowIdList = mutableListOf<Int>()
            var totalLength = 0
            var nonFatalDao =
                ZennonixUtils.runInDbScope(zennonixDB, NonFatalRowLoader(nfBundle))
            // Collect non-fatals of this bundle until the body length limit is reached.
            while (nonFatalDao != null && totalLength < maxCrashBodyLength) {
                if (totalLength + nonFatalDao.nonFatalJson.length <= maxCrashBodyLength) {
                    statBody.put(JSONObject(nonFatalDao.nonFatalJson))
                    crashRowIdList.add(nonFatalDao.rowId)
                    totalLength = statBody.toString().length
                    nonFatalDao = ZennonixUtils.runInDbScope(
                        zennonixDB,
                        NonFatalRowUpdate(nonFatalDao, nfBundle)
                    )
                } else {
                    val errorMessage = "ZennonixCrashTracker - The crash body length has " +
                            "exceeded ${totalLength + nonFatalDao.nonFatalJson.length}."
                    if (ZennonixModule.isFlagEnabled()) {
                        Log.d("Zennonix Debug", errorMessage, null)
                    }
                    break
                }
            }
            if (statBody.length() > 0) {
                val requestBody = statBody.normalizeErrors()
                val crashApiResponse: SyncResult = withContext(
                    Dispatchers.IO,
                    CrashRequestLambda(
                        false,
                        this@CrashSyncer,
                        nfBundle.appId,
                        nfBundle.orgId,
                        2, // non-fatal stats
                        requestBody
                    )
                )
                if (crashApiResponse.errorType != SyncResult.ErrorType.UNKNOWN_HOST) {
                    preferences.edit {
                        putLong("lastExceptionsSyncedTime", System.currentTimeMillis())
                    }
                }
                if (crashApiResponse.errorType == SyncResult.ErrorType.URL_THROTTLING_ERROR) {
                    preferences.edit {
                        putBoolean("isExceptionSyncBlocked", true)
                    }
                    return
                } else {
                    preferences.edit {
                        putBoolean("isExceptionSyncBlocked", false)
                    }
                    ZennonixUtils.runInDbScope(
                        zennonixDB,
                        SentNonFatalClearer(crashApiResponse, crashRowIdList)
                    )
                }
            } else {
                val cleanerLog = "ZennonixCrashTracker - Non fatal Stats Array is Empty."
                if (ZennonixModule.isFlagEnabled())
                    Log.d("Zennonix Debug", cleanerLog, null)
            }
        }
    }

    companion object {

        /**
         * A Kotlin extension function to convert a `JSONArray` to a normalized JSON format for syncing.
         *
         * This method transforms raw crash or exception data into a consistent structure based on the error type.
         * Entries that already carry an error type are passed through unchanged. It handles both React Native
         * and native crashes, as well as non-fatal errors, by renaming keys and adding necessary metadata.
         *
         */

        private fun JSONArray.normalizeErrors(): JSONArray {
            val normalized = JSONArray()
            for (i in 0 until length()) {
                val error = optJSONObject(i)
                // Entries that already carry an error type are passed through as they are.
                if (error.has("errortype")) {
                    normalized.put(optJSONObject(i))
                    continue
                }
                val jsonObject = getJSONObject(i)
                if (jsonObject.has("reactnativemessage")) {
                    jsonObject.renameKey("reactnativemessage", "message")
                    jsonObject.put("errortype", "reactnative")
                    jsonObject.remove("numberofoccurance")
                } else {
                    // If an entry has both "crash" and "nonfatal", the later rename overwrites
                    // "message".
                    jsonObject.renameKey("crash", "message")
                    jsonObject.renameKey("nonfatal", "message")
                    jsonObject.remove("networkbandwidth")
                    // This copies the time before it is renamed below. org.json get() throws if
                    // "happendat" is missing.
                    jsonObject.put("listofhappenedtime", jsonObject.get("happendat"))
                    jsonObject.put("errortype", "native")
                    jsonObject.renameKey("batteryin", "batterystatus")
                }
                // Every rewritten entry counts as one occurrence. Entries with an existing error
                // type keep their own count.
                jsonObject.put("happenedcount", 1)
                jsonObject.renameKey("happendat", "happenedat")
                normalized.put(jsonObject)
            }
            return normalized
        }


        /**
         * An extension function on [JSONObject] for renaming a key.
         *
         * This is a convenience extension to simplify renaming keys within a [JSONObject].
         * If the old key is present, it is removed and its value is added under the new key.
         *
         * @param oldKeyName The current name of the key to be renamed.
         * @param newKeyName The new name for the key.
         */
        private fun JSONObject.renameKey(oldKeyName: String, newKeyName: String) {
            // opt() returns null for an absent key, so renaming a missing key does nothing. An
            // existing value under the new name is overwritten.
            val value = opt(oldKeyName)
            value?.let {
                remove(oldKeyName)
                put(newKeyName, it)
            }
        }
    }
}
