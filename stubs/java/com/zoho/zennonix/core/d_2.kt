// Stand-in for the analytics SDK ("zennonix") core registry d_2: the module types, the started
// modules, the core's start time, tracking defaults, the dialog style and the debug-log flag.
// Only the members the application calls.
package com.zoho.zennonix.core

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import app.analytics.tracker.Orientation
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import provider.AppContextProvider

object d_2 {

    /** The SDK's module types, in the order the application loads them. */
    enum class b_2 { ANALYTICS, CRASH, FEEDBACK, APP_UPDATES, RATE_US, REMOTE_CONFIG, CROSS_PROMOTION, LOGGER }

    /** Modules loaded into the core. A set, so adding a started module again keeps one entry. */
    @JvmField
    val g_4: MutableSet<ZennonixModule> = CopyOnWriteArraySet()

    /** Set once the core has been started. */
    @JvmField
    val h = AtomicBoolean(false)

    /** Time (ms) the core was started. */
    @JvmField
    var l = 0L

    /** App version the core was started with. */
    @JvmField
    var m: String = ""

    /** SDK mode and tracking option read from the SDK settings at start. */
    @JvmField
    var n = 0

    @JvmField
    var o = 0

    /** Style of the SDK's dialogs. */
    @JvmField
    var p = 0

    /** Reports go to the analytics server's debug endpoints (the SDK's debug mode); off. */
    @JvmField
    var r = false

    /** Battery level (percent, -1 unknown) as last read before an engagement's readings. */
    @JvmField
    var battery = -1

    object a_2 {
        /** Debug logging is on when the app is debuggable. */
        @JvmStatic
        fun h(): Boolean {
            val context = AppContextProvider.appContext ?: return false
            return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

        /** Network status of an event: 1 with a connected network, 0 without, -1 before the core has a context. */
        @JvmStatic
        fun f(): Int {
            val context = AppContextProvider.appContext ?: return -1
            val manager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
            return if (manager.activeNetwork != null) 1 else 0
        }

        /** Battery level as last read (see AnalyticsHolder.Tracker.prepare). */
        @JvmStatic
        fun a(): Int = battery

        /** Edge (regional server) an event is sent through; the stand-in sends to one local server, so none. */
        @JvmStatic
        fun b(): String = ""

        /** The current screen orientation. */
        @JvmStatic
        fun g(): Orientation {
            val context = AppContextProvider.currentContext()
            return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                Orientation.LANDSCAPE else Orientation.PORTRAIT
        }
    }
}
