package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui3.AppContextHolder

// Resources
fun getColor(@ColorRes resId: Int): Int {
    // Resolves through the application context, not an activity's.
    return G1.a_2.getColor(AppContextHolder.applicationContext, resId)
}

fun getDrawable(@DrawableRes resId: Int): Drawable? {
    return G1.a_2.getDrawable(AppContextHolder.applicationContext, resId)
}

fun getString(@StringRes resId: Int): String {
    return AppContextHolder.applicationContext.getString(resId)
}

fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
    return AppContextHolder.applicationContext.getString(resId, *formatArgs)
}

fun getStringArray(arrayId: Int): Array<String> {
    return AppContextHolder.applicationContext.resources.getStringArray(arrayId)
}

/**
 * A network counts only when the active one has a Wi-Fi, cellular, Ethernet or Bluetooth
 * transport. With no active network the capabilities are null, giving false.
 */
fun isNetworkAvailable(): Boolean {
    return try {
        val cm = AppContextHolder.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm != null) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        } else {
            false
        }
    } catch (e: Exception) {
        // Any exception, such as a SecurityException when permission is missing, reports no
        // network.
        false
    }
}
