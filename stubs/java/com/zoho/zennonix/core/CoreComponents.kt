// Stand-in for the analytics SDK ("zennonix") core's wiring: the components the core makes for the
// application it runs in (its database, device and user registry, authorised call flow, engagement
// store, crash store, remote logger, update config), the work it does when the app comes to the foreground or goes to the
// background, and the database helpers the core's code calls. Only what the app's modules use.
package com.zoho.zennonix.core

import android.content.Context
import analytics.db.Mapper
import app.analytics.tracker.TrackingState
import app.dbtasks.ZennonixAuthProtocol
import app.dbtasks.ZennonixDBProvider
import app.dbtasks.ZennonixDeviceManager
import app.dbtasks.ZennonixUserManager
import app.engagement.EngagementDbFetch
import app.engagement.EngagementManagerImpl
import app.engagement.EngagementStatusUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import provider.AppContextProvider

/** A core component made for the application the core runs in, and made again for a new application. */
internal class CoreLazy<T : Any>(private val make: (Context) -> T) : Lazy<T> {
    private var madeFor: Context? = null
    private var made: T? = null

    override val value: T
        @Synchronized get() {
            val context = AppContextProvider.getContext()
            if (made == null || madeFor !== context) {
                made = make(context)
                madeFor = context
            }
            return made!!
        }

    override fun isInitialized(): Boolean = made != null
}

internal object CoreComponents {
    private val database = CoreLazy { ZennonixDBProvider(it) }
    private val devices = CoreLazy { ZennonixDeviceManager(it) }
    private val users = CoreLazy { ZennonixUserManager() }
    private val authProtocol = CoreLazy { ZennonixAuthProtocol(devices.value, users.value) }
    private val engagements = CoreLazy {
        EngagementManagerImpl(it, database.value, authProtocol.value, devices.value, users.value, TrackingState(),
            it.getSharedPreferences("zennonix_engagements", Context.MODE_PRIVATE))
    }
    private val remoteLogger = CoreLazy { app.zennonix.ZennonixRemoteLogger(it, devices.value, authProtocol.value) }
    private val crashes = CoreLazy { CoreCrashStore(it, database.value, authProtocol.value, devices.value, TrackingState()) }
    private val updates = CoreLazy { CoreUpdateService(it) }

    fun database() = database.value
    fun devices() = devices.value
    fun users() = users.value
    fun authProtocol() = authProtocol.value
    fun engagements() = engagements.value
    fun crashes() = crashes.value
    fun remoteLogger() = remoteLogger.value
    fun updates() = updates.value

    /** The app's lifecycle steps for the modules' ResultCallbacks. */
    val lifeCycleDispatcher = app.callbacks.LifeCycleDispatcher()

    /** The debug view's sync, which the core stops when the app ends. */
    val debugView = DebugViewSyncManager()

    /**
     * What the core does when the analytics module starts: on an uncaught throwable, before the app
     * ends, the app's stop is dispatched and the engagements recorded so far are stored (analytics.db.EngagementStopHandler).
     */
    fun onAnalyticsStart() {
        platform.AppContextProvider.callbackRegistryLazy.value.callbacks.add(StopHandler)
    }

    /** The EngagementStopHandler of the current application's engagement store. */
    private object StopHandler : zennonix.crash.ThrowableHandler {
        override suspend fun handle(th: Throwable) =
            analytics.db.EngagementStopHandler(engagements(), lifeCycleDispatcher, debugView).handle(th)
    }

    /**
     * A session starts (the app comes to the foreground, as on each start): what earlier sessions
     * stored and did not send (engagements, crash reports, logs) goes to the analytics server.
     */
    fun onForeground() {
        lifeCycleDispatcher.dispatch(app.callbacks.LifeCycleEvent.ON_START)
        if (d_2.g_4.isEmpty()) return
        if (d_2.g_4.any { it.module == ZennonixModule.ModuleType.IN_APP_UPDATE }) {
            CoroutineScope(Dispatchers.IO).launch { updates().execute() }
        }
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                engagements().syncEngagements(false)
                crashes().sendPending()
                if (d_2.g_4.any { it.module == ZennonixModule.ModuleType.LOGGER }) remoteLogger().refresh()
            }
        }
    }

    /** The session ends (the app goes to the background): the engagements recorded in it are sent. */
    fun onBackground() {
        lifeCycleDispatcher.dispatch(app.callbacks.LifeCycleEvent.ON_STOP)
        if (d_2.g_4.none { it.module == ZennonixModule.ModuleType.ANALYTICS }) return
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { engagements().flushEngagements() }
        }
    }
}

/** Runs one piece of work on the core's database (off the main thread); null when it fails. */
suspend fun <T> Mapper.r(block: suspend ZennonixDB.() -> T): T? = ZennonixUtils.runInDb(this as ZennonixDBProvider) { it.block() }

/** The count of stored engagements (EngagementDbFetch). */
internal suspend fun run(db: Mapper, fetch: EngagementDbFetch): Any? = db.r { fetch(this) }

/** Records a send's outcome on the engagement row (EngagementStatusUpdate). */
internal suspend fun run(db: Mapper, update: EngagementStatusUpdate): Any? = db.r { update.update(this) }

/** True when the active network can reach the internet. */
fun Context.isNetworkAvailable(): Boolean = ZennonixUtils.isNetworkAvailable(this)
