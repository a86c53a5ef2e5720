// Stand-in for the analytics SDK ("zennonix") core utilities: network state, device memory and
// database work off the main thread.
// Only the members the app calls.
package com.zoho.zennonix.core

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dbtasks.ZennonixDBProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ZennonixUtils {

    /** True when the active network can reach the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The app's package name (the update module records it with the update it checked). */
    fun packageNameOf(context: Context): String = context.packageName

    /** Total device memory in MB, as text. */
    fun getRam(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return (info.totalMem / (1024 * 1024)).toString()
    }

    /** Free internal storage in MB, as text. */
    fun getRom(): String = (android.os.Environment.getDataDirectory().freeSpace / (1024 * 1024)).toString()

    /** The name of the mobile network operator, or "" when there is none. */
    fun getServiceProvider(context: Context): String = f_2.j(context)

    /** The SDK's settings: its debug flag ("true" in the app's debuggable builds). */
    fun settings() = Settings

    object Settings {
        val debugFlag: String get() = d_2.a_2.h().toString()
    }

    /** The core's logging settings: whether the app's logs may be sent ("true"/"false", the stored switch). */
    fun preferences() = LoggingPreferences

    object LoggingPreferences {
        val loggingFlag: String get() = ZennonixModule.reporterLazy.value.isEnabled.toString()
    }

    /**
     * Runs one piece of database work on the IO dispatcher; a failure (an unreadable row, a
     * locked or corrupt database) is logged and gives null.
     */
    suspend fun <T> runInDb(provider: ZennonixDBProvider, block: suspend (ZennonixDB) -> T): T? =
        withContext(Dispatchers.IO) {
            try {
                block(provider.database)
            } catch (e: Exception) {
                if (d_2.a_2.h()) android.util.Log.e("Zennonix Debug", "Database operation failed", e)
                null
            }
        }
}
