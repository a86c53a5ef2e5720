/*
 * Connects the in-app update feature to the module framework and Play Core. Two suspend fetches
 * run on AppUpdateHelper.dispatcher and turn callback-style fetchers into coroutines, using the
 * config LiveData held by the update service; fetchRemoteConfig asks the update service directly.
 * The object keeps the last alert data passed to setConfig and builds the AppUpdateManager lazily.
 * It records update actions, with network details, through statsDao. The three config getters
 * return null because this module supplies no such callbacks.
 */
package com.zoho.zennonix.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextProvider
import appupdate.AppUpdateAlertData
import appupdate.UpdateActionEvent
import appupdate.UpdateInfoFetcher
import appupdate.UpdateInfoRawFetcher
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object AppUpdateModuleImpl : ZennonixModule(), ZennonixUpdateSource {
    override val module: ZennonixModule.ModuleType
        get() = ZennonixModule.ModuleType.IN_APP_UPDATE

    override fun getInAppConfig(): Nothing? = null

    override fun getRemoteConfig(): Nothing? = null

    override fun getPromoConfig(): Nothing? = null

    suspend fun fetchUpdateStats(): JSONObject {
        // This is read before switching dispatcher, so the LiveData getter runs on the caller's
        // thread.
        val liveData = configLiveData
        return withContext(AppUpdateHelper.dispatcher) {
            // The coroutine stays suspended until the fetcher resumes the continuation, and
            // cancelling the caller cancels the wait.
            suspendCancellableCoroutine { continuation ->
                UpdateInfoRawFetcher(liveData).call(continuation)
            }
        }
    }

    suspend fun fetchRemoteConfig(): JSONObject {
        return AppContextProvider.updateService.fetchUpdates(module)
    }

    /**
     * This is created on first access with the app context and then reused for every later
     * getDeviceInfo call.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(AppContextProvider.context())
    }

    override fun getDeviceInfo(): AppUpdateManager
        = appUpdateManager

    /**
     * From API 30 the installer comes from getInstallSourceInfo, and older versions use the
     * deprecated getInstallerPackageName. Either may yield null when the platform has no installer
     * recorded.
     */
    override fun getApiKey(): String?
        = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppContextProvider.context().packageManager.getInstallSourceInfo(AppContextProvider.context().packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            AppContextProvider.context().packageManager.getInstallerPackageName(AppContextProvider.context().packageName)
        }

    /**
     * This is held only in memory, so it stays null until setConfig runs and is lost when the
     * process restarts.
     */
    private var config: AppUpdateAlertData? = null

    override fun getConfig(): AppUpdateAlertData? = config

    override fun setConfig(appUpdateAlertData: AppUpdateAlertData?) {
        config = appUpdateAlertData
    }

    override fun sendStats() {
    }

    override fun getConfigLiveData(): MutableLiveData<JSONObject>
        = AppContextProvider.updateService.lifecycle

    override fun getPreferences(): SharedPreferences
        = preferences2

    override fun getStoredVersion(): Int
        = Build.VERSION.SDK_INT

    override fun getPackageName2(): String = ZennonixUtils.packageNameOf(AppContextProvider.context())

    /**
     * This returns true only when Play services reports SUCCESS for the version this library
     * expects. Missing, disabled or outdated services all count as unsupported.
     */
    override fun isSupportedOn(context: Context): Boolean =
        GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS

    /**
     * The record stores ZennonixModule.lastTimestamp alongside the current time in milliseconds,
     * so both moments are kept with the same update id.
     */
    override fun registerCallback(updateId: String, stats: AppUpdateHelper.AppUpdateEvent) {

        val action = UpdateActionEvent(
            stats.eventName,
            ZennonixModule.lastTimestamp,
            System.currentTimeMillis(),
            updateId
        )
        // The network fields are set after construction, so they reflect conditions at the moment
        // the action is recorded.
        action.networkStatus = ZennonixModule.ModuleUtils.getNetworkStatus()
        action.edge = ZennonixModule.ModuleUtils.getNetworkGeneration()
        statsDao.trackEngagement(action)
    }

    /**
     * This uses the same bridging as fetchUpdateStats, but UpdateInfoFetcher resumes with
     * AppUpdateAlertData or null instead of a JSONObject.
     */
    override suspend fun fetchConfig(): AppUpdateAlertData? {
        val liveData = configLiveData
        return withContext(AppUpdateHelper.dispatcher) {
            suspendCancellableCoroutine { continuation ->
                UpdateInfoFetcher(liveData).call(continuation)
            }
        }
    }


    /**
     * Being lazy, the preferences file is opened only when getPreferences is first called.
     */
    private val preferences2: SharedPreferences by lazy {
        getSharedPreferences("zennonixAppUpdateFileName")
    }
}
