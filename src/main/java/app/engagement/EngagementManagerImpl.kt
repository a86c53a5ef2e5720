/*
 * Buffers analytics engagements in memory and moves them into local storage and then to the
 * server. trackEngagement appends each event on the IO dispatcher under engagementMutex and adds
 * its size to pendingCount; once the total reaches flushThreshold, buildPayload groups the buffer
 * by type and sendPayload stores it through EngagementStatsInsert, after which both are reset.
 * flushEngagements throttles by the time stored in preferences, calls flushPending to store
 * whatever is buffered, and, when online, starts a forced EngagementSync. submitRequest sends one
 * stored payload through the SyncSource and records the outcome with EngagementStatusUpdate.
 */
package app.engagement

import app.analytics.ZennonixLogger
import zennonix.api.SyncResult
import zennonix.api.SyncSource
import config.AppContextProvider
import analytics.db.Mapper
import app.analytics.tracker.TrackerApi
import app.analytics.tracker.TrackingState
import app.userinfo.dao.ZennonixService
import util.EnumOrdinals
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.isNetworkAvailable
import com.zoho.zennonix.core.run
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

internal class EngagementManagerImpl constructor(
    val context: Context,
    private val zennonixDb: Mapper,
    private val zennonixAuthProtocol: SyncSource,
    val deviceManager: TrackerApi,
    val userManager: ZennonixService,
    private val zennonixDeviceTrackingState: TrackingState,
    private val preferences: SharedPreferences
) : EngagementManager {

    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Compared against the summed engagement.size() values in pendingCount, not the number of
     * buffered entries.
     */
    private val flushThreshold = 10000
    /**
     * Read and cleared under engagementMutex in both flush paths, and always reset together with
     * pendingCount.
     */
    private val pendingEngagements = mutableListOf<AnalyticsEvent>()
    private val pendingCount = AtomicInteger(0)
    /**
     * Not used inside this class; only returned by getRetryCount.
     */
    private val retryCount = 3
    private val syncRetryLimit = 3

    private val engagementMutex = Mutex()
    private val syncMutex = Mutex()

    fun getSyncMutex() = syncMutex

    fun getZennonixDb() = zennonixDb

    fun getSyncRetryLimit() = syncRetryLimit

    fun getRetryCount() = retryCount

    fun getPreferences() = preferences

    override suspend fun syncEngagements(force: Boolean) {
        withContext(workerDispatcher) {
            EngagementSync(this@EngagementManagerImpl, force).run()
        }
    }

    /**
     * The fetch result is cast to Int?, so a null or 0 result both give false.
     */
    override suspend fun hasPendingEngagements(): Boolean {
        val count = run(
            zennonixDb, EngagementDbFetch(
            )
        ) as Int?
        return count != null && count > 0
    }

    /**
     * Returns at once and does the work in a new coroutine, so the caller cannot wait for the
     * event to be buffered or flushed.
     */
    override fun trackEngagement(engagement: AnalyticsEvent) {
        if (!zennonixDeviceTrackingState.isTrackingEnabled()) {
            if (ZennonixModule.isFlagEnabled()) {
                Log.d(
                    "Zennonix Debug",
                    "Usage tracking has been disabled, engagement will not be tracked.",
                    null
                )
            }
            return
        }
        CoroutineScope(workerDispatcher).launch {
            engagementMutex.withLock {
                pendingEngagements.add(engagement)
                // Example: with 9995 already counted, adding an engagement of size 10 gives 10005,
                // which reaches the threshold and triggers storage.
                if (pendingCount.addAndGet(engagement.size()) >= flushThreshold) {
                    // If the version is archived or tracking status is off, the buffer is not
                    // cleared, so every later add passes the threshold again and repeats this
                    // check.
                    if (!(ZennonixModule.isVersionArchived()) && AppContextProvider.getSharedPreferences().getBoolean(
                            "engagement_tracking_status", true
                        )
                    ) {
                        buildPayload()?.let { json ->
                            sendPayload(json)
                        }
                        // Cleared even when buildPayload returned null, for example when no
                        // engagement produced JSON.
                        pendingEngagements.clear()
                        pendingCount.set(0)
                    } else {
                        if (ZennonixModule.isFlagEnabled()) {
                            Log.d(
                                "Zennonix Debug",
                                "Engagement not added due to archived version or disabled status.",
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun flushEngagements() {
        ZennonixLogger.log("Flush Engagement Data")
        val lastEngagementSyncedTime = preferences.getLong("lastEngagementSyncedTime", 0)
        val currentTime = System.currentTimeMillis()
        // With no stored time the default 0 makes the interval roughly the current epoch time, so
        // the first flush passes; an interval of exactly 0 also passes, because the range starts
        // at 1.
        val interval = abs(lastEngagementSyncedTime - currentTime)
        if (1 <= interval && interval < 15001) {
            ZennonixLogger.log("Engagement data cannot be flushed within 15seconds interval.")
            return
        }
        if (preferences.getBoolean("isEngagementSyncBlocked", false)) {
            // When sync is marked blocked the wait grows to 60 seconds; for example an interval of
            // 30000 returns here.
            if (interval < 60000) {
                ZennonixLogger.log("Engagement data cannot be flushed at this moment, Throttling Error.")
                return
            }
        }
        // Storing the buffer comes before the network check, so events are persisted even when
        // offline and only the sync is skipped.
        flushPending()
        if (!context.isNetworkAvailable()) return
        syncEngagements(true)
    }

    /**
     * Same gates as the threshold path in trackEngagement, but stores the buffer whatever its
     * size.
     */
    override suspend fun flushPending() {
        if (!zennonixDeviceTrackingState.isTrackingEnabled()) {
            return
        }
        if (ZennonixModule.isVersionArchived()) return
        if (!AppContextProvider.getSharedPreferences().getBoolean("engagement_tracking_status", true)) return
            engagementMutex.withLock {
                buildPayload()?.let { json ->
                    sendPayload(json)
                }
                pendingEngagements.clear()
                pendingCount.set(0)
            }
    }

    // Groups the pending engagements by type into a single upload payload, or null if nothing to send.
    fun buildPayload(): JSONObject? {
        val sessionArray = JSONArray()
        val eventArray = JSONArray()
        val screenArray = JSONArray()
        val apiArray = JSONArray()
        val popupArray = JSONArray()
        val rateUsArray = JSONArray()
        val crossPromoArray = JSONArray()
        val remoteConfigArray = JSONArray()

        pendingEngagements.forEach { engagement ->
            val json = engagement.toJson() ?: return@forEach
            // Ordinal 2 goes to apis and 3 to screens; ordinals outside 0 to 7 and engagements
            // whose toJson is null are dropped.
            when (EnumOrdinals.ordinal(engagement.getType())) {
                0 -> sessionArray.put(json)
                1 -> eventArray.put(json)
                3 -> screenArray.put(json)
                2 -> apiArray.put(json)
                4 -> popupArray.put(json)
                5 -> rateUsArray.put(json)
                6 -> crossPromoArray.put(json)
                7 -> remoteConfigArray.put(json)
            }
        }

        // takeIf turns an object with no keys into null, so callers skip sendPayload when every
        // array is empty.
        return JSONObject().apply {
            if (sessionArray.length() > 0) put("sessions", sessionArray)
            if (eventArray.length() > 0) put("events", eventArray)
            if (screenArray.length() > 0) put("screens", screenArray)
            if (apiArray.length() > 0) put("apis", apiArray)
            // Popup entries are nested one level deeper, under appupdates.popup, unlike the other
            // types.
            if (popupArray.length() > 0) put("appupdates", JSONObject().put("popup", popupArray))
            if (rateUsArray.length() > 0) put("rateus", rateUsArray)
            if (crossPromoArray.length() > 0) put("crosspromo", crossPromoArray)
            if (remoteConfigArray.length() > 0) put("remoteconfig", remoteConfigArray)
        }.takeIf { it.length() > 0 }
    }

    suspend fun sendPayload(payload: JSONObject) {
        // The count is read before the tracking check and passed to EngagementStatsInsert together
        // with the payload.
        val modules = zennonixDeviceTrackingState.currentCount()
        // With tracking disabled the buffer is discarded rather than kept for a later send.
        if (!zennonixDeviceTrackingState.isTrackingEnabled()) {
            pendingEngagements.clear()
            pendingCount.set(0)
            return
        }
        withContext(workerDispatcher) {
            EngagementStatsInsert(this@EngagementManagerImpl, modules, payload).insert()
        }
    }

    /**
     * targetLookupId is used only to update the stored entry's status, while targetVertexId and
     * syncType go to the sync flow.
     */
    suspend fun submitRequest(
        targetLookupId: Int,
        targetVertexId: Int,
        syncType: Int,
        payload: String
    ): SyncResult {
        val result = if (context.isNetworkAvailable()) {
            try {
                val data = JSONObject(payload)
                zennonixAuthProtocol.runSyncFlow(
                    targetVertexId, syncType, EngagementRequestBuilder(
                        data, this
                    )::invoke
                )
            } catch (e: Throwable) {
                // Any Throwable, including a JSON parse error on payload, becomes an
                // UNKNOWN_FAILURE result that is still recorded below.
                SyncResult(null).apply {
                    success = false
                    errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
                }
            }
        } else {
            // Offline returns straight away, so no status update is written for the entry.
            return SyncResult(null).apply {
                success = false
                errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
            }
        }
        // The entry's status is recorded for both successful and failed results before the result
        // is returned.
        run(
            zennonixDb,
            EngagementStatusUpdate(
                syncResult = result,
                entryId = targetLookupId
            )
        )
        return result
    }
}
