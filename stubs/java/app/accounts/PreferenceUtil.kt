// Stand-in for the accounts SDK's settings store (app.accounts.PreferenceUtil): the SDK's flags,
// such as the accepted rooted-device warning, in its own SharedPreferences file.
package app.accounts

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("accounts_sdk_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getValue(context: Context, key: String): String? = PreferenceHelper.get(context, key)

    /** Stores [value]; "true" and "false" are kept as booleans, as the SDK's flags are read. */
    @JvmStatic
    fun setValue(context: Context, key: String, value: String) {
        val editor = getPreferences(context).edit()
        if (value == "true" || value == "false") editor.putBoolean(key, value.toBoolean()) else editor.putString(key, value)
        editor.apply()
    }
}
