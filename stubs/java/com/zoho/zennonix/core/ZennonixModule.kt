// Stand-in for the analytics SDK ("zennonix") core: the base class of the SDK's feature modules
// (analytics, crash, feedback, app updates, logger...) with the module contract they override and
// the core's shared state and components they read. Only the members the app calls.
package com.zoho.zennonix.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import app.analytics.tracker.Orientation
import app.callbacks.ActivityCallback
import app.callbacks.FragmentCallback
import app.callbacks.ResultCallback
import app.engagement.EngagementManager
import engine.ModuleComponent
import provider.AppContextProvider
import zennonix.crash.SessionJsonListener

abstract class ZennonixModule {

    /** The SDK's feature modules. */
    enum class ModuleType { ANALYTICS, CRASH_TRACKER, IN_APP_FEEDBACK, IN_APP_UPDATE, IN_APP_RATING, REMOTE_CONFIG, LOGGER }

    /** Which feature this module is. */
    abstract val module: ModuleType

    /** The module's lifecycle hooks: an ActivityCallback, FragmentCallback or ResultCallback the core registers, or null. */
    abstract fun getInAppConfig(): Any?

    abstract fun getRemoteConfig(): Any?

    abstract fun getPromoConfig(): Any?

    /** Called by the core when it starts the module. */
    abstract fun sendStats()

    @Volatile
    private var started = false

    /** True once the core has started this module. */
    fun isStarted(): Boolean = started

    /**
     * Starts the module (called by the application once the core is set up): the module sets
     * itself up, and the core hands its lifecycle hooks the app's activity, fragment and app-state events
     * (and, for the analytics module, stores the recorded engagements when the app ends on an uncaught throwable).
     */
    open fun A() {
        started = true
        modules.add(this)
        sendStats()
        if (module == ModuleType.ANALYTICS) CoreComponents.onAnalyticsStart()
        listOf(getInAppConfig(), getRemoteConfig(), getPromoConfig()).forEach { hook ->
            when (hook) {
                is ActivityCallback -> AppContextProvider.lifecycleHooks.activityCallbacks.add(hook)
                is FragmentCallback -> AppContextProvider.lifecycleHooks.fragmentCallbacks.add(hook)
                is ResultCallback -> AppContextProvider.lifecycleHooks.resultCallbacks.add(hook)
            }
        }
    }

    /** The activity in front, or null (the modules read it both as a property and by its getter). */
    val currentActivity: Activity?
        @JvmName("currentActivityOrNull") get() = AppContextProvider.lifecycleHandler.currentActivity?.get()

    fun getCurrentActivity(): Activity? = currentActivity

    /** The module's own settings store. */
    fun getSharedPreferences(name: String): SharedPreferences =
        AppContextProvider.getContext().getSharedPreferences("zennonix_$name", Context.MODE_PRIVATE)

    companion object {
        /** Light status-bar icons for the SDK's own screens; the screens clear it before they draw. */
        @JvmField
        var isEnabled = false

        /** Modules the core has started, in start order. */
        @JvmField
        val modules = LinkedHashSet<ZennonixModule>()

        /**
         * The core's feedback repository, handed to the feedback module: the app's FeedbackSyncWorker
         * over the core's database, device/user registry and authorised call flow.
         */
        internal val networkLazy: Lazy<app.dbtasks.FeedbackSyncApi> = CoreLazy {
            app.dbtasks.FeedbackSyncWorker(it, CoreComponents.database(), CoreComponents.devices(), CoreComponents.users(),
                CoreComponents.authProtocol())
        }

        /**
         * The core's engagement store: records engagements (screens, events, prompt actions) while the
         * user allows usage tracking and sends them to the analytics server.
         */
        @JvmStatic
        val statsDao: EngagementManager get() = CoreComponents.engagements()

        /** The core's crash store: keeps crash and ANR reports (see CoreCrashStore). */
        @JvmStatic
        val crashSyncerLazy: Lazy<SessionJsonListener> = CoreLazy { CoreComponents.crashes() }

        /** The logger module's remote logger (app.zennonix.ZennonixRemoteLogger). */
        @JvmStatic
        val reporterLazy: Lazy<app.zennonix.SyncController> = CoreLazy { CoreComponents.remoteLogger() }

        /** The core's component registry of a module. */
        @JvmStatic
        val componentLazy: Lazy<ModuleComponent> = lazy { object : ModuleComponent {} }

        /** The SDK's debug view (engagements shown live on the analytics server) is on; off in the app (d_2.r). */
        @JvmStatic
        val isReady: Boolean get() = d_2.r

        /** Sends the recorded engagements while the debug view is on. */
        @JvmStatic
        val zennonixDebugManager = DebugManager

        /** Time (ms) the core was started: the session start the modules report. */
        @JvmStatic
        val lastTimestamp: Long get() = d_2.l

        /** Theme of the SDK's dialogs. */
        @JvmStatic
        val pendingCount: Int get() = d_2.p

        /** Battery level in percent, -1 when unknown. */
        @JvmStatic
        val batteryLevel: Int get() = ModuleUtils.getCurrentModuleId()

        /** The analytics server marked this app version archived (nothing is sent then). */
        @JvmStatic
        fun isVersionArchived(): Boolean = AppContextProvider.corePreferences().getBoolean("is_version_archived", false)

        /** Debug logging is on when the app is debuggable (the core's debug flag). */
        @JvmStatic
        fun isDebugLoggingEnabled(): Boolean = d_2.a_2.h()

        @JvmStatic
        fun isDebugEnabled(): Boolean = d_2.a_2.h()

        @JvmStatic
        fun isDebugLogsEnabled(): Boolean = d_2.a_2.h()

        @JvmStatic
        fun isFlagEnabled(): Boolean = d_2.a_2.h()
    }

    object DebugManager {
        suspend fun syncWithServer() = statsDao.syncEngagements(true)
    }

    /** Device state the modules attach to what they send. */
    object ModuleUtils {
        @JvmStatic
        fun isDebugLoggingEnabled(): Boolean = d_2.a_2.h()

        /** The started module of the given type, or null when the app has no such module. */
        @JvmStatic
        fun findModule(type: ModuleType): ZennonixModule? = d_2.g_4.firstOrNull { it.module == type }

        @JvmStatic
        fun isFlagEnabled(): Boolean = d_2.a_2.h()

        @JvmStatic
        fun getOrientation(): Orientation = d_2.a_2.g()

        /** 1 when a network is connected, 0 otherwise. */
        @JvmStatic
        fun getNetworkStatus(): Int = if (ZennonixUtils.isNetworkAvailable(AppContextProvider.getContext())) 1 else 0

        /** Battery level in percent, -1 when unknown. */
        @JvmStatic
        fun getCurrentModuleId(): Int {
            val bm = AppContextProvider.getContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
            return bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
        }

        /** "wifi", "cellular" or "none": the kind of the active network. */
        @JvmStatic
        fun getNetworkGeneration(): String {
            val cm = AppContextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "other"
            }
        }
    }
}
