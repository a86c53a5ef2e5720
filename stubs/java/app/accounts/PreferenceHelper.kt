// Stand-in for the accounts SDK's preference helper (app.accounts.PreferenceHelper): string values
// kept in the SDK's own SharedPreferences file.
package app.accounts

import android.content.Context

object PreferenceHelper {
    private const val FILE = "accounts_sdk_prefs"

    fun get(context: Context, key: String): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)

    fun set(context: Context, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
