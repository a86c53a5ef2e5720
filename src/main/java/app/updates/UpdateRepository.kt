/*
 * Fetches module update data from a remote sync service and publishes it, merged with a JSON cache
 * in SharedPreferences, to a replaying shared flow and several LiveData holders. fetchUpdates runs
 * on the IO dispatcher and lets only one fetch through the mutex at a time. It builds and signs a
 * payload inside the sync flow callback and returns the sub-object that matches the requested
 * module type. execute either runs FetchUpdatesJob on the worker dispatcher or, when offline,
 * publishes a failure once. publishResults writes the response and its settings flags to
 * preferences, picks each section from the response or the cache, and sets hasPublished so that
 * later failures leave published values untouched.
 */
package app.updates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import zennonix.api.ApiRequests
import zennonix.api.SyncResult
import zennonix.api.SyncSource
import app.analytics.ZennonixLogger
import app.analytics.tracker.TrackerApi
import app.core.AppContextProvider
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements UpdateService by exposing updateFlow as scope and appUpdateData as lifecycle. The
 * injected preferences hold the updates cache, while app-wide flags go to AppContextProvider's
 * preferences.
 */
class UpdateRepository(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val zennonixDeviceManager: TrackerApi,
    private val zennonixAuthProtocol: SyncSource
) : UpdateService {

    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val fetchMutex: Mutex = Mutex()
    /**
     * Set to true at the end of every publishResults call, on success or failure. While it is
     * false, a failed or offline result still pushes nulls so observers get a first value; once it
     * is true, failures keep the earlier values.
     */
    private val hasPublished: AtomicBoolean = AtomicBoolean(false)

    /**
     * replay = 1 keeps the last rateus object, or null, for collectors that subscribe later.
     * publishResults emits into it with tryEmit, which does not suspend and whose Boolean result
     * is only logged.
     */
    private val updateFlow: MutableSharedFlow<JSONObject?> = MutableSharedFlow(replay = 1)
    private val appUpdateData: MutableLiveData<JSONObject?> = MutableLiveData()
    private val remoteConfigData: MutableLiveData<JSONObject?> = MutableLiveData()
    private val crossPromoData: MutableLiveData<JSONObject?> = MutableLiveData()

    var lastFlagTime = 0L

    override val scope: MutableSharedFlow<JSONObject?>
        get() = updateFlow

    override val lifecycle: MutableLiveData<JSONObject?>
        get() = appUpdateData

    override suspend fun fetchUpdates(moduleType: ZennonixModule.ModuleType): JSONObject? {
        // The network check runs before the mutex is taken, so an offline call returns null at
        // once instead of waiting on a running fetch.
        if (!ZennonixUtils.isNetworkAvailable(context)) return null

        return withContext(Dispatchers.IO) {

            // Only one update fetch runs at a time
            fetchMutex.lock(null)
            // The lock is taken before try, so the finally block only unlocks a mutex this call
            // holds. Every return@withContext inside try, including the case where getDevice gives
            // null, still passes through the unlock.
            try {

                val device = zennonixDeviceManager.getDevice() ?: return@withContext null

                // The lambda builds the request for runSyncFlow and returns the result of
                // worker.fetch. runSyncFlow supplies the worker, the bearer token, a snapshot of
                // app and device ids, and a fourth argument that is not used here.
                val result = zennonixAuthProtocol.runSyncFlow(device.rowId, -1) { worker, token, snapshot, rtid ->

                    val payload = JSONObject()
                    payload.put("appversionid", snapshot.appVersionId)
                    payload.put("osversionid", snapshot.osVersionId)
                    payload.put("flagtime", 0L)
                    payload.put("apilevel", Build.VERSION.SDK_INT)
                    payload.put("languagecode", ZennonixUtils.getLanguageCode(context))
                    // moduleids is a one-element array, so a module with id 3 gives [3] and each
                    // call asks only for the requested module.
                    payload.put("moduleids", JSONArray(listOf(moduleType.id)))

                    val authHeader = "Bearer " + token
                    val sessionDropper = snapshot.deviceUuid
                    val jsonString = payload.toString()
                    // The signature is computed over the exact serialized payload string, so any
                    // change to the payload after this point would not be covered by it.
                    val signature = ZennonixUtils.signRequestBody(context, jsonString)
                    val request = ApiRequests.createGetUpdatesRequest(
                        authHeader,
                        snapshot.mapId,
                        snapshot.apiKey,
                        sessionDropper,
                        signature
                    )

                    worker.fetch(request, isRetry = false)
                }

                if (result.success) {
                    val responseJson = result.response
                    // Worked example: IN_APP_UPDATE with a response that holds appupdate returns
                    // that object, and REMOTE_CONFIG returns remoteconfig. Any other module type,
                    // or a missing key, gives null even when the fetch succeeds.
                    return@withContext if (moduleType == ZennonixModule.ModuleType.IN_APP_UPDATE && responseJson.has("appupdate")) {
                        responseJson.getJSONObject("appupdate")
                    } else if (moduleType == ZennonixModule.ModuleType.REMOTE_CONFIG && responseJson.has(
                            "remoteconfig"
                        )
                    ) {
                        responseJson.getJSONObject("remoteconfig")
                    } else null
                } else {
                    return@withContext null
                }
            } finally {

                fetchMutex.unlock(null)
            }
        }
    }

    override suspend fun execute() {
        if (!ZennonixUtils.isNetworkAvailable(context)) {
            // When offline, a failed result is published only if nothing has been published yet,
            // which gives observers nulls once. Later offline calls return without touching the
            // published values.
            if (!hasPublished.get()) {
                val result = SyncResult(null)
                result.success = false
                result.errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
                publishResults(result, listOf(), "", 0)
            }
            return
        }

        // FetchUpdatesJob receives this repository and runs as the block of withContext on the IO
        // dispatcher, so execute suspends until it finishes.
        withContext(workerDispatcher, FetchUpdatesJob(this, null))
    }

    fun saveFlagTime(flagTime: Long) {
        // apply() writes to disk asynchronously, while the in-memory preferences see the new value
        // at once.
        preferences.edit().putLong("getUpdatesFlagTime", flagTime).apply()
    }

    /**
     * On success, merges the response into the cache and publishes each section. On failure,
     * publishes nulls only before the first publish. moduleIds, localeTag and flagTime are
     * recorded only on success.
     */
    fun publishResults(
        result: SyncResult,
        moduleIds: List<Int>,
        localeTag: String,
        flagTime: Long
    ) {
        ZennonixLogger.log("ZennonixModuleUpdate: publishing results")

        if (result.success) {
            ZennonixLogger.log("ZennonixModuleUpdate: publishing success response from network")

            val cacheJson: JSONObject?
            val cacheStr = preferences.getString("updatesInfo", null)
            // A stored string that is not valid JSON makes the JSONObject constructor throw
            // JSONException, which escapes this method.
            cacheJson = cacheStr?.let { JSONObject(it) }

            val responseJson = result.response
            // With no cache yet, the whole response is stored as the cache, but cacheJson stays
            // null, so the per-section merges below and the final write are skipped on this call.
            // From the next success on, sections are merged into the stored cache one key at a
            // time.
            if (cacheJson == null) {
                preferences.edit().putString("updatesInfo", responseJson.toString()).apply()
            }

            saveFlagTime(flagTime)
            // Records what the cache was fetched for; moduleIds [1, 3] is stored as "1,3".
            preferences.edit().putString("updatesFetchedFor", moduleIds.joinToString(","))
                .putString("updatesLang", localeTag)
                .putString("updatesFetchedVersion", ZennonixUtils.getAppVersion(context)).apply()

            // These flags go to the app-wide preferences from AppContextProvider, not to this
            // repository's preferences, and each is overwritten only when the response contains
            // its key.
            if (responseJson.has("timezone")) {
                val updatedTz = responseJson.getString("timezone")
                if (updatedTz != null) {
                    AppContextProvider.getPreferences().edit().putString("timezone_pref", updatedTz)
                        .apply()
                }
            }
            if (responseJson.has("versionarchivestatus")) {
                val isArchived = responseJson.getBoolean("versionarchivestatus")
                AppContextProvider.getPreferences().edit().putBoolean("is_version_archived", isArchived)
                    .apply()
            }
            if (responseJson.has("errortracking")) {
                val errorStatus = responseJson.getBoolean("errortracking")
                AppContextProvider.getPreferences().edit().putBoolean("error_tracking_status", errorStatus)
                    .apply()
            }
            if (responseJson.has("engagementtracking")) {
                val engagementStatus = responseJson.getBoolean("engagementtracking")
                AppContextProvider.getPreferences().edit()
                    .putBoolean("engagement_tracking_status", engagementStatus).apply()
            }

            // rateus goes to updateFlow. If the response lacks it, the cached copy is emitted
            // instead, and null only when neither has it, so exactly one emit is attempted per
            // successful publish.
            if (responseJson.has("rateus")) {
                ZennonixLogger.log("ZennonixModuleUpdate: rateus key available in response")

                val rateUsData = responseJson.getJSONObject("rateus")
                ZennonixLogger.log("ZennonixModuleUpdate: ${rateUsData.toString()}")

                val attempt = updateFlow.tryEmit(rateUsData)
                ZennonixLogger.log("ZennonixModuleUpdate: Tried emitting rateus json with result, $attempt")

                if (cacheJson != null) {
                    cacheJson.remove("rateus")
                    cacheJson.put("rateus", rateUsData)
                }
            } else {
                ZennonixLogger.log("ZennonixModuleUpdate: rateus key not found in response")

                if (cacheJson != null && cacheJson.has("rateus")) {
                    ZennonixLogger.log("ZennonixModuleUpdate: rateus key is available in cached response")

                    val cacheRateUs = cacheJson.getJSONObject("rateus")
                    val attempt = updateFlow.tryEmit(cacheRateUs)
                    ZennonixLogger.log("ZennonixModuleUpdate: Tried emitting rateus json with result, $attempt")
                } else {
                    ZennonixLogger.log("ZennonixModuleUpdate: Emitting null")
                    val attempt = updateFlow.tryEmit(null)
                    ZennonixLogger.log("ZennonixModuleUpdate: Tried emitting rateus json with result, $attempt")
                }
            }

            // Same fallback order as rateus: the response section first, which is also written
            // into the cache, then the cached section, else null.
            if (responseJson.has("appupdate")) {
                val appUp = responseJson.getJSONObject("appupdate")
                appUpdateData.i(appUp)

                if (cacheJson != null) {
                    cacheJson.remove("appupdate")
                    cacheJson.put("appupdate", appUp)
                }
            } else if (cacheJson != null && cacheJson.has("appupdate")) {
                appUpdateData.i(cacheJson.getJSONObject("appupdate"))
            } else {
                appUpdateData.i(null)
            }

            // remoteconfig and crosspromo below follow the same order, each with its own LiveData
            // holder and cache key.
            if (responseJson.has("remoteconfig")) {
                val remote = responseJson.getJSONObject("remoteconfig")
                remoteConfigData.i(remote)

                if (cacheJson != null) {
                    cacheJson.remove("remoteconfig")
                    cacheJson.put("remoteconfig", remote)
                }
            } else if (cacheJson != null && cacheJson.has("remoteconfig")) {
                remoteConfigData.i(cacheJson.getJSONObject("remoteconfig"))
            } else {
                remoteConfigData.i(null)
            }

            if (responseJson.has("crosspromo")) {
                val cross = responseJson.getJSONObject("crosspromo")
                crossPromoData.i(cross)

                if (cacheJson != null) {
                    cacheJson.remove("crosspromo")
                    cacheJson.put("crosspromo", cross)
                }
            } else if (cacheJson != null && cacheJson.has("crosspromo")) {
                crossPromoData.i(cacheJson.getJSONObject("crosspromo"))
            } else {
                crossPromoData.i(null)
            }

            // Persists the merged cache, so sections missing from this response keep their earlier
            // cached values for later fallbacks.
            if (cacheJson != null) {
                preferences.edit().putString("updatesInfo", cacheJson.toString()).apply()
            }
        } else {
            // A failure after any earlier publish leaves all published values as they are.
            if (!hasPublished.get()) {
                ZennonixLogger.log("ZennonixModuleUpdate: Emitting null")
                updateFlow.tryEmit(null)
                appUpdateData.i(null)
                remoteConfigData.i(null)
                crossPromoData.i(null)
            }
        }

        // Set after either branch, so the first call of any kind ends the null-on-failure
        // behaviour.
        hasPublished.set(true)
    }
}
