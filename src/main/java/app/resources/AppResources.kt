/*
 * Resolves colors, drawables, strings and string arrays through
 * AppContextHolder.applicationContext, and reports whether the active network has a Wi-Fi,
 * cellular, Ethernet or Bluetooth transport. Each call reads that context when it runs, so
 * AppContextHolder must already hold it.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.ui3.AppContextHolder

// Resources
object AppResources {
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(AppContextHolder.applicationContext, resId)
    }

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(AppContextHolder.applicationContext, resId)
    }

    @JvmStatic
    fun getString(@StringRes resId: Int): String {
        return AppContextHolder.applicationContext.getString(resId)
    }

    @JvmStatic
    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        // The varargs are spread into getString as format arguments, so their count and types must
        // match the placeholders of the string resource.
        return AppContextHolder.applicationContext.getString(resId, *formatArgs)
    }

    @JvmStatic
    fun getStringArray(arrayId: Int): Array<String> {
        return AppContextHolder.applicationContext.resources.getStringArray(arrayId)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        return try {
            val cm = AppContextHolder.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (cm != null) {
                // With no active network the capabilities lookup yields null, and the method
                // returns false.
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception, such as a SecurityException when network-state permission is absent,
            // is reported as no network.
            false
        }
    }
}
