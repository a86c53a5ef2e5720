package app.lock

import android.content.SharedPreferences

/**
 * The app lock setting, kept in the "AppLockPreference" file. Lock is off until it is turned on.
 */
class AppLockStore(val prefs: SharedPreferences) {

    fun isAppLockEnabled(): Boolean = prefs.getBoolean("isAppLockEnabled", false)
}
