package app.resources

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.clearPrefs() = edit { clear() }

fun SharedPreferences.putPref(key:String, o:Any?){
    // Each call opens and applies its own edit. A null value goes to putString, which removes the
    // key. Sets must hold only Strings. Other types throw.
    when(o){
        null,is String ->
            edit { putString(key, o) }
        is Int ->
            edit { putInt(key, o) }
        is Boolean ->
            edit { putBoolean(key, o) }
            is Float ->
                edit { putFloat(key, o) }
            is Long ->
                edit { putLong(key, o) }
            is MutableSet<*> ->
                edit { putStringSet(key, o as MutableSet<String>) }
        else ->
            throw UnsupportedOperationException("Not yet implemented")
    }
}
