// Stand-in for the analytics SDK ("zennonix") in-app update facade c_2. Only the members the
// guarded screens call: the update check a screen asks for when it opens, and the result of an
// update flow the screen started, for the update module to read.
package com.zoho.zennonix.appupdates

object c_2 {

    /** Request code and result code of the last update flow, or null before any. */
    @Volatile
    var lastUpdateResult: Pair<Int, Int>? = null
        private set

    /** Name of the last activity that asked for an update check, or null before any. */
    @Volatile
    var lastCheckBy: String? = null
        private set

    /**
     * Update check asked for by an opening screen. No update server stands behind this stand-in,
     * so it only records who asked and never offers an update.
     */
    @JvmStatic
    fun c(activity: android.app.Activity) {
        lastCheckBy = activity.javaClass.name
    }

    @JvmStatic
    fun d(requestCode: Int, resultCode: Int) {
        lastUpdateResult = requestCode to resultCode
    }
}
