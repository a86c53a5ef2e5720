// Stand-in for the analytics SDK ("zennonix") core's crash store (the crash syncer the crash module
// hands its reports to, ZennonixModule.crashSyncerLazy): keeps a crash or ANR report while the user
// allows crash reports, as a CrashStat row of the core's database, and sends the stored reports to the
// analytics server's exception endpoint when a session starts. (The crash module's own store and sync,
// zennonix/crash/CrashSyncer with its DAOs and request, are out of the build.)
package com.zoho.zennonix.core

import android.content.Context
import app.analytics.tracker.TrackingState
import app.dbtasks.ZennonixAuthProtocol
import app.dbtasks.ZennonixDBProvider
import app.dbtasks.ZennonixDeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import provider.AppContextProvider
import zennonix.api.ApiRequests
import zennonix.crash.CrashStat
import zennonix.crash.SessionJsonListener

internal class CoreCrashStore(
    private val context: Context,
    private val database: ZennonixDBProvider,
    private val authProtocol: ZennonixAuthProtocol,
    private val devices: ZennonixDeviceManager,
    private val trackingState: TrackingState
) : SessionJsonListener {

    /** Keeps the report (the app may be about to end, so this waits for the write). */
    override fun accept(jsonObject: JSONObject, value: Long) {
        val allowed = trackingState.isCrashTrackingEnabled() && !ZennonixModule.isVersionArchived() &&
            AppContextProvider.corePreferences().getBoolean("error_tracking_status", true)
        if (!allowed) return
        runBlocking(Dispatchers.IO) {
            val deviceRowId = devices.getDeviceRowId().takeIf { it != -1 } ?: devices.createDevice()?.rowId ?: return@runBlocking
            val stat = CrashStat(deviceRowId, -1).apply {
                crashJson = jsonObject.toString()
                sessionStartTime = d_2.l
            }
            ZennonixUtils.runInDb(database) { it.crashStats().insert(stat) }
        }
    }

    /** Sends the stored reports, one request each; a sent report is removed. */
    suspend fun sendPending() {
        if (!ZennonixUtils.isNetworkAvailable(context)) return
        val stored = ZennonixUtils.runInDb(database) { it.crashStats().all } ?: return
        for (stat in stored) {
            val result = authProtocol.runSyncFlow(stat.deviceRowId, stat.userRowId) { fetcher, token, device, user ->
                val body = JSONObject().put("meta", device.toMetaJson()).put("exceptiondetails", JSONArray().put(JSONObject(stat.crashJson)))
                fetcher.fetch(ApiRequests.createExceptionRequest(d_2.r, "crash", "Bearer $token", device.mapId, device.apId,
                    context.packageName, if (user != null) device.deviceId else null, if (user == null) device.anonymousDeviceId else null,
                    null, user?.jwtToken, f_2.m(context, body.toString())), false)
            }
            if (result.isSuccess) ZennonixUtils.runInDb(database) { it.crashStats().deleteById(stat.rowId) }
        }
    }
}
