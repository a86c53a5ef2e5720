// Stand-in for the analytics SDK ("zennonix") core helper f_2: the app version and the SDK's
// settings. Only the members the application calls.
package com.zoho.zennonix.core

import android.content.Context

object f_2 {

    /** The app's version name, or "" when the package is unknown. */
    @JvmStatic
    fun e(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: ""

    @JvmStatic
    fun d(): Settings = Settings

    /** SDK settings: k() the SDK mode (1 = tracking asks for consent), c() the anonymous-tracking option (0 = off). */
    object Settings {
        fun k(): String = "1"
        fun c(): String = "0"
    }
}
