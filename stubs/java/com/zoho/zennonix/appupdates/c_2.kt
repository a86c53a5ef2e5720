// Stand-in for the analytics SDK ("zennonix") in-app update facade c_2, as the guarded screens call
// it: the update check a screen asks for when it opens, and the result of an update flow the screen
// started. Both go to the update module's helper (AppUpdateHelper), which observes the update config
// the core fetches (CoreUpdateService) and shows the update dialog.
package com.zoho.zennonix.appupdates

import app.applock2.AppLockGuardActivity

object c_2 {

    /** Update check asked for by an opening screen. */
    @JvmStatic
    fun c(activity: AppLockGuardActivity) {
        AppUpdateHelper.checkForUpdate(activity)
    }

    /** Result of an update flow a screen started (Play's update flows, requests 500 and 501). */
    @JvmStatic
    fun d(requestCode: Int, resultCode: Int) {
        AppUpdateHelper.onActivityResult(requestCode, resultCode)
    }
}
