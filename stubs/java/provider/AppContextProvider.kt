// Stand-in for the analytics SDK ("zennonix") context provider: holds the application context, the
// current activity (kept by LifeCycleActivityCallbacks), the modules' lifecycle hooks, the device/user
// trackers, the app-state listeners, the core's settings, the stored tracking status and the remote logger. Only the members
// the application calls.
package provider

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import tracking.TrackingLevel

object AppContextProvider {

    var appContext: Context? = null

    /** The application context; set by the application before the SDK is used. */
    fun getContext(): Context = requireNotNull(appContext) { "AppContextProvider.appContext is not set" }

    /** E-mail of the app user registered with the SDK, or null when none is. */
    var userEmail: String? = null

    private fun preferences(): SharedPreferences =
        requireNotNull(appContext) { "AppContextProvider.appContext is not set" }
            .getSharedPreferences("zennonix_core", Context.MODE_PRIVATE)

    /** The core's settings store (the tracking switches the analytics server sets, and the user's choice). */
    fun corePreferences(): SharedPreferences = preferences()

    /** The lifecycle hooks the started modules handed the core (see ZennonixModule.A). */
    class LifecycleHooks {
        val activityCallbacks = java.util.concurrent.CopyOnWriteArraySet<app.callbacks.ActivityCallback>()
        val fragmentCallbacks = java.util.concurrent.CopyOnWriteArraySet<app.callbacks.FragmentCallback>()
        val resultCallbacks = java.util.concurrent.CopyOnWriteArraySet<app.callbacks.ResultCallback>()
    }

    val lifecycleHooks = LifecycleHooks()

    /** The resumed activity if there is one, else the application context. */
    fun currentContext(): Context =
        lifecycleHandler.currentActivity?.get() ?: requireNotNull(appContext)

    /** Keeps the application and the activity in front. */
    class LifecycleHandler {
        val context: Context get() = requireNotNull(appContext)
        var currentActivity: WeakReference<Activity>? = null
        var foreground = false
    }

    val lifecycleHandler = LifecycleHandler()

    /** Gives the device an id, stored once. */
    class Tracker(private val key: String) {
        var id: String? = null
            private set

        fun init() {
            val prefs = preferences()
            id = prefs.getString(key, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(key, it).apply()
            }
        }
    }

    private val device = Tracker("device_id")
    private val user = Tracker("anonymous_user_id")

    fun deviceTracker(): Tracker = device

    fun userTracker(): Tracker = user

    /** Listeners told when the app goes to the foreground (true) or background (false). */
    class StateRegistry {
        val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    }

    val stateRegistry = StateRegistry()

    val stateListener: (Boolean) -> Unit = { foreground -> lifecycleHandler.foreground = foreground }

    /** The user's tracking choice; -2 until one is made. */
    class TrackingSettings {
        fun status(): Int = preferences().getInt("tracking_status", TrackingLevel.UNKNOWN.value)

        /** True once the user has chosen some tracking (any positive status). */
        fun isTrackingAllowed(): Boolean = status() > 0

        fun setStatus(status: Int) {
            preferences().edit().putInt("tracking_status", status).apply()
        }
    }

    fun trackingSettings(): TrackingSettings = TrackingSettings()

    /** The remote logger (whether the app's logs may be sent, stored): the core's, see ZennonixModule.reporterLazy. */
    val syncController: Lazy<app.zennonix.SyncController> get() = com.zoho.zennonix.core.ZennonixModule.reporterLazy
}
