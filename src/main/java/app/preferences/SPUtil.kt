package app.preferences

import android.content.Context
import app.resources.SharedPrefsUtils.putPref
import app.ui3.AppContextHolder

/**
 * App-wide flags kept in the "AppPreference" shared preferences.
 */
object SPUtil {

    /** Records whether the app has finished its first set-up for the signed-in user. */
    @JvmStatic
    fun setAppInit(isAppInit: Boolean) {
        val prefs = AppContextHolder.applicationContext.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
        putPref(prefs, "isAppInit", isAppInit)
    }
}
