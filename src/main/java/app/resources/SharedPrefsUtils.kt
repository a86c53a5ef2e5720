/*
 * Writes single values or clears everything in a SharedPreferences. Each call opens its own editor
 * and applies it.
 */
package app.resources

import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPrefsUtils {
    @JvmStatic
    fun clearPrefs(prefs: SharedPreferences) = prefs.edit { clear() }

    @JvmStatic
    fun putPref(prefs: SharedPreferences, key:String, o:Any?){
        when(o){
            // A null value goes through putString, which removes the key.
            null,is String ->
                prefs.edit { putString(key, o) }
            is Int ->
                prefs.edit { putInt(key, o) }
            is Boolean ->
                prefs.edit { putBoolean(key, o) }
                is Float ->
                    prefs.edit { putFloat(key, o) }
                is Long ->
                    prefs.edit { putLong(key, o) }
                is MutableSet<*> ->
                    prefs.edit { putStringSet(key, o as MutableSet<String>) }
            else ->
                throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
