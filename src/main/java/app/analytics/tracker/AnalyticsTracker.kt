/*
 * Keeps a device record for analytics in the local database and hands event sending, purging and
 * device registration to separate worker objects. `start` runs in the background: it migrates
 * old-SDK data once, builds a fresh `DeviceInfo` from the device and app, and compares it with the
 * stored record. A matching record only has its version cached. Any difference saves a new record
 * flagged for update. The other methods run their workers on the injected dispatcher, except
 * `sendDeviceInfo`.
 */
package app.analytics.tracker

import analytics.db.Mapper
import app.analytics.migration.DeviceInfoSource
import app.analytics.prefs.AppContextProvider
import app.auth2.JwtManager
import zennonix.api.Fetcher
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.zennonix.core.ZennonixUtils
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class AnalyticsTracker (
    val context: Context,
    val network: Fetcher,
    val db: Mapper,
    val jwtManager: JwtManager,
    val trackingState: TrackingState,
    val migration:DeviceInfoSource,
    val preferences: SharedPreferences,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TrackerApi {

    /**
     * Stays -1 until `start` has read a matching record or inserted a new one.
     */
    private var storedVersion: Int = -1
    val mutex = Mutex()
    val migrationMutex = Mutex()

    override fun start() {
        CoroutineScope(dispatcher).launch {
            // Holding `migrationMutex` makes overlapping `start` calls run one after another, so
            // the migration and the insert are not done twice at once.
            migrationMutex.withLock {
                // Migrates data persisted by the old SDK, once
                if (!preferences.getBoolean("isMigratedFromOldSDK", false)) {
                    withContext(Dispatchers.IO, LegacyDataMigrator(this@AnalyticsTracker))
                    // `commit()` writes the flag synchronously, and only after the migrator
                    // returns. If the migration throws, the flag stays false and the next `start`
                    // retries it.
                    preferences.edit().putBoolean("isMigratedFromOldSDK", true).commit()
                }

                val newDeviceInfo = buildDeviceInfo(this@AnalyticsTracker,context)

                val oldDevice =
                    ZennonixUtils.withDatabase(db) { it.getDeviceInfo() } as DeviceInfo?

                if (oldDevice == newDeviceInfo) {
                    storedVersion = oldDevice!!.version
                    return@launch
                }
                newDeviceInfo.needsUpdate = true
                newDeviceInfo.forceUpdate = true

                // App version changed: reset the archive status
                if(oldDevice != null && (oldDevice.appVersion != newDeviceInfo.appVersion || oldDevice.buildNumber != newDeviceInfo.buildNumber)) {
                    AppContextProvider.getPreferences().edit().putBoolean("is_version_archived", false).apply()
                }
                // The user identity comes from the previous record; with no previous record both
                // fields become "".
                newDeviceInfo.userId = oldDevice?.userId ?: ""
                newDeviceInfo.userName = oldDevice?.userName ?: ""

                val version = withContext(dispatcher) {
                    ZennonixUtils.withDatabase(db) {
                        it.getEventDao().insert(newDeviceInfo)
                    } } as Long?

                if (version != null) {
                    // A null insert result leaves `storedVersion` at its earlier value, for
                    // example -1.
                    storedVersion = version.toInt()
                }
            }
        }
    }


    /**
     * Each call passes a worker object as the block of `withContext`, so the work runs on the
     * injected dispatcher.
     */
    override suspend fun fetchDeviceInfo() = withContext(dispatcher,DeviceInfoReader(this))
    override suspend fun purgeOlderThan(timestamp: Int) = withContext(dispatcher,BackgroundPurger(this,timestamp))
    override fun getStoredVersion() = storedVersion

    override suspend fun sendEventsBatch(sizeLimit: Int) = withContext(dispatcher,
        EventFlusher(this,sizeLimit)
    )

    /**
     * Runs on `Dispatchers.IO` even when a different dispatcher was injected.
     */
    suspend fun sendDeviceInfo(deviceInfo:DeviceInfo, clientId: String?, forceUpdate: Boolean = false,isAnonymous:Boolean = false) = withContext(Dispatchers.IO,
        DeviceRegistrar(this,deviceInfo,clientId,isAnonymous,forceUpdate))

    companion object {
        private fun buildDeviceInfo(tracker: AnalyticsTracker,context: Context):DeviceInfo {

            val preferences = tracker.preferences
            // The id is made once as a random UUID and saved, so later launches reuse the same
            // value.
            val randomId =
                preferences.getString("randomId", null)
                    ?: UUID.randomUUID().toString().also {
                    preferences
                        .edit()
                        .putString("randomId", it)
                        .apply()
                }

            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // The arguments are positional, so their order must match the `DeviceInfo`
            // constructor.
            return DeviceInfo(
                randomId,
                ZennonixUtils.getDeviceName(),
                ApiLevelNames.nameOf(ZennonixUtils.getApiLevel(context)),
                ZennonixUtils.getAppVersion(context),
                packageInfo.versionCode.toString(),
                ZennonixUtils.getBundleId(context),
                TimeZone.getDefault().id,
                ZennonixUtils.getDeviceType(context),
                ZennonixUtils.getAbi(),
                Build.VERSION.SDK_INT.toString(),
                context.resources.displayMetrics.widthPixels.toString(),
                context.resources.displayMetrics.heightPixels.toString(),
                ZennonixUtils.getLocale(context),
                ZennonixUtils.getDeviceAttributes().getAdvertisingId(),
                ZennonixUtils.getDeviceAttributes().getPlayServicesVersion(),
                ZennonixUtils.getDeviceAttributes().getInstanceId(),
                ZennonixUtils.getDeviceAttributes().getZennonixKey(),
                ZennonixUtils.getDeviceAttributes().getRootedFlag(),
                ZennonixUtils.getDeviceAttributes().getEmulatorFlag(),
                ZennonixUtils.getDeviceAttributes().getPushProvider()
            )
        }
    }

}
