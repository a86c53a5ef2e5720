// Stand-in for the analytics SDK ("zennonix") in-app update facade c_2. Only the members the
// guarded screens call: the update check a screen asks for when it opens, and the result of an
// update flow the screen started, and the update module's config fetch. No update server stands behind this stand-in, so it never
// offers an update and nothing reads an update flow's result.
package com.zoho.zennonix.appupdates

object c_2 {

    /** Update check asked for by an opening screen: no update is ever offered. */
    @JvmStatic
    fun c(activity: android.app.Activity) {
    }

    /** Result of an update flow a screen started: there is none to act on. */
    @JvmStatic
    fun d(requestCode: Int, resultCode: Int) {
    }

    /** The in-app update module: with no update server its config fetch finds no update. */
    @JvmStatic
    val appUpdateModule = UpdateModule

    object UpdateModule {
        suspend fun n(): appupdate.AppUpdateAlertData? = null
    }
}
