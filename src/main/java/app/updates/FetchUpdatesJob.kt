/*
 * Runs one update fetch at a time, serialized by the repository's fetchMutex. Under the lock it
 * applies a 60-second cooldown, gathers module ids, and clears the stored flag time when the ids,
 * app version or locale differ from the values saved in preferences. It then loads device info and
 * runs the sync flow with a request built from the refreshed info. It records the fetch time on
 * success and passes the result to publishResults.
 */
package app.updates

import android.os.Build
import zennonix.api.ApiRequests
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.c
import com.zoho.zennonix.core.getDeviceLocale
import com.zoho.zennonix.core.i
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

internal class FetchUpdatesJob(
    private val owner: UpdateRepository
) {
    suspend fun execute() {
        owner.fetchMutex.withLock {
            val context = owner.context
            val sharedPreferences = owner.preferences

            // Cooldown check — skip if fetched within the last 60 seconds
            if (owner.lastFlagTime != 0L && System.currentTimeMillis() - owner.lastFlagTime < 60000L) {
                // This returns from execute itself, and withLock still releases the mutex.
                return
            }

            // Build request parameters; module id 4 is always requested
            val moduleIdList = mutableListOf<Int>()
            moduleIdList.add(4)

            // A lookup that returns null adds nothing; a non-null value is converted with toInt
            // and appended after 4.
            ZennonixModule.a_2.e(ZennonixModule.b_2.IN_APP_RATING)?.let { version ->
                moduleIdList.add(version.toInt())
            }
            ZennonixModule.a_2.e(ZennonixModule.b_2.REMOTE_CONFIG)?.let { version ->
                moduleIdList.add(version.toInt())
            }
            ZennonixModule.a_2.e(ZennonixModule.b_2.IN_APP_UPDATE)?.let { version ->
                moduleIdList.add(version.toInt())
            }
            ZennonixModule.a_2.e(ZennonixModule.b_2.CROSS_PROMOTION)?.let { version ->
                moduleIdList.add(version.toInt())
            }

            // Check module IDs changed since last fetch
            val lastFetchedForIds = sharedPreferences.getString("updatesFetchedFor", "") ?: ""
            for (moduleId in moduleIdList) {
                // This is a substring test on the stored text, so any id not found anywhere in it
                // resets the flag time.
                if (!lastFetchedForIds.contains(moduleId.toString())) {
                    owner.saveFlagTime(0)
                }
            }

            // Check app version changed
            val lastFetchedVersion = sharedPreferences.getString("updatesFetchedVersion", "")
            val currentAppVersion = c(context)
            if (lastFetchedVersion != currentAppVersion) {
                owner.saveFlagTime(0)
            }

            // Check locale changed
            val localeTag = context.getDeviceLocale()
            val lastFetchedLang = sharedPreferences.getString("updatesLang", "") ?: ""
            if (lastFetchedLang != localeTag) {
                owner.saveFlagTime(0)
            }

            // Get device info
            val deviceInfo = owner.deviceManager.getDeviceInfo() ?: run {
                // The error result is published only if nothing has been published yet, and the
                // job then ends without a network call.
                if (!owner.hasPublished.get()) {
                    val errorResult = SyncResult(null).apply {
                        this.success = false
                        this.errorType = SyncResult.ErrorType.UNKNOWN_FAILURE
                    }
                    owner.publishResults(errorResult, emptyList(), "", 0)
                }
                return@withLock
            }

            // It is taken before the sync flow so that publishResults receives the time the
            // network work started.
            val startNetworkTime = System.currentTimeMillis()

            // Run sync flow
            val result = owner.authProtocol.runSyncFlow(deviceInfo.syncType, -1) { fetcher, token, refreshedInfo, syncType ->
                val jsonBody = JSONObject().apply {
                    put("appversionid", refreshedInfo.appVersionId)
                    put("osversionid", refreshedInfo.osVersionId)
                    // It is read inside the callback, so it sees any saveFlagTime(0) calls made
                    // earlier in this run.
                    put("flagtime", owner.preferences.getLong("getUpdatesFlagTime", 0))
                    put("apilevel", Build.VERSION.SDK_INT)
                    put("languagecode", localeTag)
                    put("moduleids", JSONArray(moduleIdList))
                }

                val encryptedBody = i(owner.context, jsonBody.toString())
                val request = ApiRequests.createGetUpdatesRequest(
                    accessToken = "Bearer $token",
                    appKey = refreshedInfo.appKey,
                    appId = refreshedInfo.appId,
                    encApiDeviceId = refreshedInfo.deviceId,
                    body = encryptedBody
                )

                fetcher.fetch(request, false)
            }

            // Update flag time on success
            if (result.success) {
                // A failed result leaves lastFlagTime unchanged, so a failure never starts the
                // cooldown.
                owner.lastFlagTime = System.currentTimeMillis()
            }

            owner.publishResults(result, moduleIdList, localeTag, startNetworkTime)
        }
    }
}
